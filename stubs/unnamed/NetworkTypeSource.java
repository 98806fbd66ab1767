// Stand-in for an obfuscated class of a media engine bundled by an ad SDK (its network-type observer):
// g() the current network type.
package unnamed;

public class NetworkTypeSource {
    public int networkType;

    public synchronized int g() {
        return networkType;
    }
}

// Stand-in for an obfuscated class of a media engine bundled by an ad SDK (the network-type listener of its
// bandwidth meter): a the meter.
package unnamed;

public final class hx0 {
    public final kx0 a;

    public hx0(kx0 meter) {
        this.a = meter;
    }
}

// Stand-in for an obfuscated class of a media engine bundled by an ad SDK: a counter.
package unnamed;

public final class MediaEngineCounter {
    public int a;
}

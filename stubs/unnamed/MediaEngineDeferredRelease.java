// Stand-in for an obfuscated class of a media engine bundled by an ad SDK: its deferred release.
package unnamed;

public class MediaEngineDeferredRelease {
    public boolean released;

    public static void a(MediaEngineDeferredRelease target) {
        target.released = true;
    }
}

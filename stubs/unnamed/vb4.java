// Stand-in for an obfuscated class of a media engine bundled by an ad SDK: its deferred release.
package unnamed;

public class vb4 {
    public boolean released;

    public static void a(vb4 target) {
        target.released = true;
    }
}

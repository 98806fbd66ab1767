// Stand-in for an obfuscated class of a media engine bundled by an ad SDK: s() its deferred step, counted.
package unnamed;

public class MediaEngineDeferredStep {
    public int steps;

    public void s() {
        steps++;
    }
}

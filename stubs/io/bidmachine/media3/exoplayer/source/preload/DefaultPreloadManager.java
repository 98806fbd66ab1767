// Stand-in for BidMachine's bundled copy of media3's DefaultPreloadManager: its deferred release.
package io.bidmachine.media3.exoplayer.source.preload;

public class DefaultPreloadManager {
    public boolean released;

    public static void g(DefaultPreloadManager manager) {
        manager.released = true;
    }

    /** The track selections became invalid; a preload manager has nothing to redo. */
    public static void h() {
    }
}

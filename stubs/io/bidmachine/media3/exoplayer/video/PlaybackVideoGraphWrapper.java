// Stand-in for BidMachine's bundled copy of media3's PlaybackVideoGraphWrapper: its deferred release.
package io.bidmachine.media3.exoplayer.video;

public class PlaybackVideoGraphWrapper {
    public boolean released;

    public static void b(PlaybackVideoGraphWrapper wrapper) {
        wrapper.released = true;
    }
}

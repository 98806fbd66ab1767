// Stand-in for BidMachine's bundled copy of media3's ExoPlayerImplInternal: only its playback-info update.
package io.bidmachine.media3.exoplayer;

public class ExoPlayerImplInternal {
    public static final class PlaybackInfoUpdate {
        public PlaybackInfo playbackInfo;
        public int operationAcks;
        public boolean positionDiscontinuity;
        public int discontinuityReason;

        public PlaybackInfoUpdate(PlaybackInfo playbackInfo) {
            this.playbackInfo = playbackInfo;
        }
    }
}

// Stand-in for BidMachine's bundled copy of media3's ExoPlayerImplInternal: delivering a message off the playback
// thread.
package io.bidmachine.media3.exoplayer;

public class m {
    public static void d(PlayerMessage message) throws ExoPlaybackException {
        try {
            message.target.handleMessage(message.type, message.payload);
        } finally {
            message.isProcessed = true;
        }
    }

    public float volumeMultiplier = 1.0f;

    /** The factor the player's volume is scaled by (audio focus ducking). */
    public void setVolumeMultiplier(float volumeMultiplier) {
        this.volumeMultiplier = volumeMultiplier;
    }
}

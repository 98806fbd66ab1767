package unnamed;

import androidx.media3.exoplayer.ExoPlaybackException;
import androidx.media3.exoplayer.PlayerMessage;

/** Delivery of player messages outside the playback thread. */
public final class InternalPlayer {
    private InternalPlayer() {
    }

    /** Hands a queued message to its payload when the payload is a message target. */
    public static void deliverMessage(QueuedMessage message) throws ExoPlaybackException {
        if (message.payload instanceof PlayerMessage.Target) {
            ((PlayerMessage.Target) message.payload).handleMessage(0, null);
        }
    }
}

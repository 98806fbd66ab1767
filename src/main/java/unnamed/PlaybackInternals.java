package unnamed;

/** Delivery of pending messages outside the playback thread. */
public final class PlaybackInternals {
    private PlaybackInternals() {
    }

    public static void deliverMessage(PendingMessage message) {
        message.send();
    }
}

package unnamed;

/** Told when a playback session becomes the active one (SessionTracker). */
public interface SessionListener {
    void onSessionActivated(PlaybackEvent event, String sessionId);
}

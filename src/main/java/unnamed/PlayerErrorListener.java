package unnamed;

/** Told about playback failures. */
public interface PlayerErrorListener {
    void onPlayerError(TypedPlaybackFailure error);
}

package unnamed;

/** Told about playback failures. */
public interface PlayerErrorListener {
    void onPlayerError(rg1 error);
}

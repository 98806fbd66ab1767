package unnamed;

/** Told about playback failures. */
public interface ju3 {
    void onPlayerError(rg1 error);
}

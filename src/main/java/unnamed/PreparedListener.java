package unnamed;

/** Hears that preparation has finished. */
public interface PreparedListener {
    void onPrepared();
}

package unnamed;

/** Told whether an MRAID ad's link was opened. */
public interface BrowserCallback {
    void onOpened(boolean success);
}

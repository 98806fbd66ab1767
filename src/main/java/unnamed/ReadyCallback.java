package unnamed;

/** Told once an ad has loaded. */
public interface ReadyCallback {

    void onAdLoaded();
}

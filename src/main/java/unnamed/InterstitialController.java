package unnamed;

/**
 * The SDK-facing side of an ad network adapter (AdapterBase): load results and the end of a show.
 */
public interface InterstitialController {
    void onLoadResult(boolean rewarded, boolean loaded);

    void onAdFinished();
}

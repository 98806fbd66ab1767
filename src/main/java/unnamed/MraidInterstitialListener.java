package unnamed;

/** What an MRAID interstitial reports to the app. */
public interface MraidInterstitialListener {
    void onLoaded(MraidInterstitialController interstitial);

    void onLoadFailed(MraidError error);

    void onShown();

    void onShowFailed(MraidError error);

    void onExpired(MraidError error);

    void onClose();

    void onOpenBrowser(String url, BrowserCallback browserCallback);
}

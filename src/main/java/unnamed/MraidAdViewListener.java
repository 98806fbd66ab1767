package unnamed;

/** What an MRAID ad view reports to the interstitial that hosts it. */
public interface MraidAdViewListener {
    void onLoaded(MraidAdView ad);

    void onLoadFailed(MraidError error);

    void onShown();

    void onShowFailed(MraidError error);

    void onExpired(MraidError error);

    void onClose();

    void onOpenBrowser(MraidAdView ad, String url, BrowserCallback browserCallback);

    void onPlayVideo(String location);
}

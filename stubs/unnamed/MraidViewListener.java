// Stand-in for the renamed IAB SDK listener of an MRAID view, with the events its view sends.
package unnamed;

public interface MraidViewListener {
    void onAdReward(MraidView view);

    void onAdClosed();

    void onOpenUrl(MraidView view, String url, IabClickCallback callback);

    void onAdLoadFailed(IabError error);

    void onAdExpired(IabError error);

    void onAdShowFailed(IabError error);

    void onVideoComplete();

    void onPlayVideo(String url);
}

// Stand-in for the renamed IAB SDK listener of a full-screen MRAID controller.
package unnamed;

public interface MraidControllerListener {
    void onAdLoaded(MraidController controller);

    void onAdLoadFailed(IabError error);

    void onAdShowFailed(IabError error);

    void onAdExpired(IabError error);

    void onShown();

    void onClose();

    void onOpenUrl(String url, IabClickCallback callback);
}

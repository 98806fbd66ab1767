// Stand-in for the renamed IAB SDK controller of a full-screen MRAID ad: its view's events reach
// the controller's listener; a view that loads tells the listener the ad is loaded.
package unnamed;

public class MraidController {
    public MraidControllerListener listener;
    public MraidView view;
    public boolean destroyed;

    public final MraidViewListener viewListener = new MraidViewListener() {
        @Override
        public void onAdReward(MraidView view) {
            listener.onAdLoaded(MraidController.this);
        }

        @Override
        public void onAdClosed() {
            listener.onClose();
        }

        @Override
        public void onOpenUrl(MraidView view, String url, IabClickCallback callback) {
            listener.onOpenUrl(url, callback);
        }

        @Override
        public void onAdLoadFailed(IabError error) {
            listener.onAdLoadFailed(error);
        }

        @Override
        public void onAdExpired(IabError error) {
            listener.onAdExpired(error);
        }

        @Override
        public void onAdShowFailed(IabError error) {
            listener.onAdShowFailed(error);
        }

        @Override
        public void onVideoComplete() {
        }

        @Override
        public void onPlayVideo(String url) {
        }
    };

    public void destroy() {
        destroyed = true;
        if (view != null) {
            view.destroy();
        }
    }
}

package unnamed;

/**
 * An MRAID interstitial: its load, show and close state, the view it shows, and the listener it
 * reports to. Its view's events arrive through a {@link ViewListenerAdapter} around it.
 */
public class MraidInterstitialController {
    public MraidInterstitialListener listener;
    public MraidAdView adView;
    public boolean isLoaded;
    public boolean isShowing;
    public boolean isClosed;
    public boolean hasFailed;
    public boolean isDestroyed;
    public boolean destroyOnClose;

    public MraidInterstitialController(MraidInterstitialListener listener, boolean destroyOnClose) {
        this.listener = listener;
        this.destroyOnClose = destroyOnClose;
    }

    /** The interstitial is no longer on screen. */
    public static void releaseShowingState(MraidInterstitialController interstitial) {
        interstitial.isShowing = false;
    }

    public void notifyShowFailed(MraidError error) {
        if (listener != null) {
            listener.onShowFailed(error);
        }
    }

    /** Drops the view and the listener; nothing is reported afterwards. */
    public void destroy() {
        isDestroyed = true;
        isLoaded = false;
        if (adView != null && adView.getParent() instanceof android.view.ViewGroup) {
            ((android.view.ViewGroup) adView.getParent()).removeView(adView);
        }
        adView = null;
        listener = null;
    }
}

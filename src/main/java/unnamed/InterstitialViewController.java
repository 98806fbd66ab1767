package unnamed;

/** The view controller of an interstitial ad: shows or hides it. */
public interface InterstitialViewController {
    void setVisibility(boolean visible, boolean animated);
}

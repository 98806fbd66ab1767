// Stand-in for a bundled ad SDK's banner holder: the two listeners its view reports to.
package unnamed;

public final class BannerAdHolder {
    public Listener forwardingListener;
    public Listener bannerListener;

    public interface Listener {
        void onAdError(CallbackError error);

        void onAdClicked2(CallbackError error);

        void onVideoComplete();
    }
}

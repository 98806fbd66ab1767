package unnamed;

import io.bidmachine.ads.networks.gam_dynamic.InternalAd;

/** The paid-event listener of a GAM banner ad: the ad it reports to. */
public final class BannerPaidEventDispatcher {
    public final InternalAd delegate;

    public BannerPaidEventDispatcher(InternalAd delegate) {
        this.delegate = delegate;
    }
}

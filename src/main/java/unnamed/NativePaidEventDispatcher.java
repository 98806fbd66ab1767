package unnamed;

import io.bidmachine.ads.networks.gam_dynamic.InternalAd;

/** The paid-event listener of a GAM native ad: the ad it reports to. */
public final class NativePaidEventDispatcher {
    public final InternalAd delegate;

    public NativePaidEventDispatcher(InternalAd delegate) {
        this.delegate = delegate;
    }
}

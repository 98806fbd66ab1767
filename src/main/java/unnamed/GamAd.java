package unnamed;

import io.bidmachine.ads.networks.gam.InternalGAMAdPresentListener;

/** A BidMachine GAM ad: the listener of its presentation. */
public class GamAd {
    public InternalGAMAdPresentListener adPresentListener;

    public InternalGAMAdPresentListener getAdPresentListener() {
        return adPresentListener;
    }
}

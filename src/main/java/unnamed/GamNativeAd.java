package unnamed;

import io.bidmachine.ads.networks.gam_dynamic.InternalAd;

/** BidMachine's dynamic GAM native ad wrapper. */
public final class GamNativeAd extends InternalAd {
}

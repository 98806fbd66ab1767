package unnamed;

import io.bidmachine.ads.networks.gam_dynamic.InternalAd;

/** BidMachine's dynamic GAM ad-manager ad wrapper. */
public final class GamAdManagerAd extends InternalAd {
}

// Stand-in for the load listener of BidMachine's GAM dynamic ads: the ad loaded, or the error.
package io.bidmachine.ads.networks.gam_dynamic;

import io.bidmachine.utils.BMError;

public interface InternalLoadListener {
    void onAdLoaded(InternalAd ad);

    void onAdLoadFailed(BMError error);
}

// Stand-in for the load listener of BidMachine's GAM dynamic ads: the ad loaded with its load data,
// or failed with an error.
package io.bidmachine.ads.networks.gam_dynamic;

import io.bidmachine.utils.BMError;

public interface InternalLoadListener {
    void onAdLoaded(InternalAd ad, InternalAdLoadData loadData);

    void onAdLoadFailed(InternalAd ad, BMError error);
}

// Stand-in for the load listener of BidMachine's GAM ads: a failed load with its error.
package io.bidmachine.ads.networks.gam;

import io.bidmachine.utils.BMError;

public interface InternalLoadListener {
    void onAdLoadFailed(Object ad, BMError error);
}

// Stand-in for the presentation listener of BidMachine's GAM ads: shown and clicked.
package io.bidmachine.ads.networks.gam;

public interface InternalGAMAdPresentListener {
    void onAdShown();

    void onAdClicked();
}

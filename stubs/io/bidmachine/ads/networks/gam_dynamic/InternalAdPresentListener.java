// Stand-in for the presentation listener of BidMachine's dynamic GAM ads: shown and clicked.
package io.bidmachine.ads.networks.gam_dynamic;

public interface InternalAdPresentListener {
    void onAdShown();

    void onAdClicked();
}

// Stand-in for BidMachine's dynamic GAM ad listener.
package io.bidmachine.ads.networks.gam_dynamic;

public interface InternalAdListener {
    void onAdDestroyed(InternalAd ad, boolean expired);

    void onAdExpired(InternalAd ad);

    void onAdShown(InternalAd ad);

    void onPaidEvent(InternalAd ad);
}

// Stand-in for BidMachine's AdObjectImpl: an ad object with its process callback and the network
// ad it wraps.
package io.bidmachine;

public class AdObjectImpl {
    public final AdProcessCallback adProcessCallback;
    public final UnifiedAd unifiedAd;

    public AdObjectImpl(AdProcessCallback adProcessCallback, UnifiedAd unifiedAd) {
        this.adProcessCallback = adProcessCallback;
        this.unifiedAd = unifiedAd;
    }
}

// Stand-in for BidMachine's unified ad: the network ad behind an ad object.
package io.bidmachine;

public interface UnifiedAd {
    void onViewabilityChanged(boolean visible);
}

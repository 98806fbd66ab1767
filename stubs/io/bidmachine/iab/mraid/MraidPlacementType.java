// Stand-in for BidMachine's MRAID placement types.
package io.bidmachine.iab.mraid;

public enum MraidPlacementType {
    INLINE, INTERSTITIAL
}

// Stand-in for Prebid Mobile's InterstitialEventHandler: the primary ad server (such as Ad Manager)
// that competes with Prebid's bid for an interstitial.
package org.prebid.mobile.rendering.bidding.interfaces;

public interface InterstitialEventHandler {
}

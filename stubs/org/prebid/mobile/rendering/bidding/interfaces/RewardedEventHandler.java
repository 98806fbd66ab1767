// Stand-in for Prebid Mobile's RewardedEventHandler: the primary ad server (such as Ad Manager)
// that competes with Prebid's bid for a rewarded ad.
package org.prebid.mobile.rendering.bidding.interfaces;

public interface RewardedEventHandler {
}

// Stand-in for Prebid Mobile's BannerEventHandler: the primary ad server (such as Ad Manager)
// that competes with Prebid's bid for a banner.
package org.prebid.mobile.rendering.bidding.interfaces;

public interface BannerEventHandler {
}

// Stand-in for Prebid Mobile's PrebidMobileInterstitialControllerInterface: what an interstitial
// unit's controller does.
package org.prebid.mobile.api.rendering;

public interface PrebidMobileInterstitialControllerInterface {
    void show();
}

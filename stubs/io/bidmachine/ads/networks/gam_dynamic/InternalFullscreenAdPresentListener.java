// Stand-in for the show listener of BidMachine's GAM dynamic full-screen ads.
package io.bidmachine.ads.networks.gam_dynamic;

import io.bidmachine.utils.BMError;

public interface InternalFullscreenAdPresentListener {
    void onAdShown();

    void onAdShowFailed(BMError error);

    void onAdClicked();

    void onAdClosed();
}

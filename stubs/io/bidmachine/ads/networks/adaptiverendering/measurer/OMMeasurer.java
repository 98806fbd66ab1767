// Stand-in for BidMachine's OM measurer: an optional ad session and a debug log.
package io.bidmachine.ads.networks.adaptiverendering.measurer;

import com.iab.omid.library.appodeal.adsession.AdSession;

import io.bidmachine.core.Logger;

public class OMMeasurer {
    public AdSession adSession;

    public void log(String event) {
        Logger.d("OMMeasurer: " + event);
    }
}

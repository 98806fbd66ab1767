// Stand-in for an obfuscated BidMachine OM measurer: an optional ad session and a debug log.
package io.bidmachine.internal;

import com.iab.omid.library.appodeal.adsession.AdSession;

import io.bidmachine.core.Logger;

public class r {
    public AdSession adSession;

    public static AdSession a(r measurer) {
        return measurer.adSession;
    }

    public void b(String event) {
        Logger.d("OMMeasurer: " + event);
    }
}

// Stand-in for Google's Vungle mediation adapter: its log tag and its mapping of Vungle errors.
package com.google.ads.mediation.vungle;

import com.google.android.gms.ads.AdError;
import com.vungle.ads.VungleError;

public class VungleMediationAdapter {
    public static final String TAG = "VungleMediationAdapter";

    public static AdError getAdError(VungleError error) {
        return new AdError(error.code, error.getMessage(), "com.vungle.ads");
    }
}

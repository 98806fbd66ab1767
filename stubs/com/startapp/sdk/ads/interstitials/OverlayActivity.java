// Stand-in for Start.io's overlay activity: its deferred internal call, with no SDK behind it.
package com.startapp.sdk.ads.interstitials;

public class OverlayActivity {
    public static void a(OverlayActivity activity) {
    }
}

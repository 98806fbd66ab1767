// Stand-in for AppLovin's full-screen ad activity: a target of unnamed.ActionRunnable's calls, with no SDK behind it.
package com.applovin.adview;

import android.app.Activity;

public class AppLovinFullscreenActivity extends Activity {
    public static void a(AppLovinFullscreenActivity activity, com.applovin.impl.n2 presenter) {
    }

    public static void c(AppLovinFullscreenActivity activity, Long delayMillis) {
    }
}

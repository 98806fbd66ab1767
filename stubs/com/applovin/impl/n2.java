// Stand-in for an AppLovin SDK internal class (obfuscated name n2, kept): a target of unnamed.DeferredCall's deferred calls, with no SDK behind it.
package com.applovin.impl;

import android.app.Activity;
import android.view.ViewGroup;
import com.applovin.adview.AppLovinFullscreenAdViewObserver;

public class n2 {
    public static void c(n2 target, Activity activity, AppLovinFullscreenAdViewObserver observer, ViewGroup container) {
    }
}

// Stand-in for an AppLovin SDK internal class (obfuscated name f1, kept): a target of unnamed.OpcodeRunnable's deferred calls, with no SDK behind it.
package com.applovin.impl;

import java.util.List;
import unnamed.ResultCallback;

public class f1 {
    public static void a(f1 target, List list, ResultCallback callback) {
    }

    public static void b(f1 target, g1 item, ResultCallback callback) {
    }

    public static void c(f1 target, com.applovin.impl.adview.a view, android.app.Activity activity, android.net.Uri uri) {
    }

    public static void d(f1 target, com.applovin.impl.sdk.nativeAd.AppLovinNativeAdImpl ad, android.app.Activity activity, android.net.Uri uri) {
    }
}

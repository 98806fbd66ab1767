// Stand-in for an IronSource SDK internal class (obfuscated name Yb, kept): a target of unnamed.OpcodeRunnable's deferred calls, with no SDK behind it.
package com.ironsource;

import com.ironsource.mediationsdk.ads.nativead.AdapterNativeAdData;
import com.ironsource.mediationsdk.adunit.adapter.internal.nativead.AdapterNativeAdViewBinder;

public class Yb {
    public static void Q(Yb target, AdapterNativeAdData data, AdapterNativeAdViewBinder binder) {
    }

    public static void P(Yb target) {
    }
}

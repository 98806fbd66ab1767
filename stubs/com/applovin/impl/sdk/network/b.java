// Stand-in for an AppLovin SDK internal class (obfuscated name b, kept): a target of unnamed.OpcodeRunnable's deferred calls, with no SDK behind it.
package com.applovin.impl.sdk.network;

import com.applovin.sdk.AppLovinPostbackListener;

public class b {
    public static void e(b target, d request, AppLovinPostbackListener listener) {
    }

    public static void d(b target) {
    }
}

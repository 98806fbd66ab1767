// Stand-in for an AppLovin SDK internal class (obfuscated name l8, kept): a target of unnamed.OpcodeRunnable's deferred calls, with no SDK behind it.
package com.applovin.impl;

import com.applovin.sdk.AppLovinPostbackListener;

public class l8 {
    public static void a(l8 target, com.applovin.impl.sdk.network.e request, AppLovinPostbackListener listener) {
    }
}

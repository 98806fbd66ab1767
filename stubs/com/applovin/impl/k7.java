// Stand-in for an AppLovin SDK internal class (obfuscated name k7, kept): a target of unnamed.OpcodeRunnable's deferred calls, with no SDK behind it.
package com.applovin.impl;

public class k7 {
    public static void b(com.applovin.impl.sdk.k sdk, String name, com.applovin.impl.sdk.ad.b ad) {
    }
}

// Stand-in for an AppLovin SDK internal class (obfuscated name d, kept): the target of two deferred
// calls (see unnamed.DeferredSdkTask), with no SDK behind them.
package com.applovin.impl.sdk;

public class d {
    public static void c(d target) {
    }

    public static void d(d target) {
    }

    public static void b(d target, c.a value) {
    }
}

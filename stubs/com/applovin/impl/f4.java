// Stand-in for an AppLovin SDK internal class (obfuscated name f4, kept): the target of three
// deferred calls (see unnamed.DispatchRunnable8), with no SDK behind them.
package com.applovin.impl;

public class f4 {
    public static void a(f4 target) {
    }

    public static void c(f4 target) {
    }

    public static void g(f4 target) {
    }
}

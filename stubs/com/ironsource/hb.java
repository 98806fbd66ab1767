// Stand-in for an IronSource SDK internal class (obfuscated name hb, kept): the target of two
// deferred calls (see unnamed.DispatchRunnable4), with no SDK behind them.
package com.ironsource;

public class hb {
    public static void e(hb target) {
    }

    public static void f(hb target) {
    }
}

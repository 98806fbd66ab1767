// Stand-in for an obfuscated IronSource internal: its deferred calls, with no SDK behind them.
package com.ironsource;

public class Mf {
    public static void f(Mf target) {
    }

    public static void h(Q8 target) {
    }

    public static class b {
        public static void b(b target) {
        }
    }
}

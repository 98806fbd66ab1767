// Stand-in for an SDK internal class (c6): a target of unnamed.DispatchRunnable3's call, with no SDK behind it.
package com.applovin.impl;

public class c6 {
    public static void e(c6 target) {
    }

    public static void f(c6 target, boolean value, p2 first, Exception error) {
    }
}

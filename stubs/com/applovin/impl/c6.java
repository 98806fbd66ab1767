// Stand-in for an SDK internal class (c6): a target of unnamed.DispatchRunnable3's call, with no SDK behind it.
package com.applovin.impl;

public class c6 {
    public static void e(c6 target) {
    }
}

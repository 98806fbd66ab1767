// Stand-in for an SDK internal class (b): a target of unnamed.DispatchRunnable3's call, with no SDK behind it.
package com.applovin.impl.sdk;

public class b {
    public static void a(b target) {
    }
}

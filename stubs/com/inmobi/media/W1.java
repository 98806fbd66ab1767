// Stand-in for an SDK internal class (W1): a target of unnamed.DispatchRunnable3's call, with no SDK behind it.
package com.inmobi.media;

public class W1 {
    public static void a(W1 target) {
    }
}

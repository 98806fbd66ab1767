// Stand-in for an SDK internal class (Xn): a target of unnamed.DispatchRunnable3's call, with no SDK behind it.
package com.inmobi.media;

public class Xn {
    public static void c(Xn target) {
    }
}

// Stand-in for an SDK internal class (W2$a): a target of unnamed.DispatchRunnable3's call, with no SDK behind it.
package com.ironsource;

public class W2$a {
    public static void b(android.view.View view) {
    }
}

// Stand-in for an IronSource SDK internal class (obfuscated name B2, kept): a target of unnamed.ActionRunnable's calls, with no SDK behind it.
package com.ironsource;

import java.util.Map;

public class B2 {
    public static void N(B2 target, lg value) {
    }

    public static void P(B2 target, Map values) {
    }

    public static void O(B2 target, android.view.View view, android.widget.FrameLayout.LayoutParams params) {
    }
}

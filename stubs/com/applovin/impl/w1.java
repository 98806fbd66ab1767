// Stand-in for an SDK internal class (obfuscated name w1, kept): a target of unnamed.CallbackDispatcher2's and unnamed.ClickDispatcher's calls, with no SDK behind it.
package com.applovin.impl;

import android.view.View;

public class w1 {
    public static void g(w1 target, boolean value, Void first, Void second) {
    }

    public static void k(w1 target, View view) {
    }
}

// Stand-in for an SDK internal class (obfuscated name e1, kept): a click target of unnamed.ClickDispatcher, with no SDK behind it.
package com.applovin.impl;

import android.view.View;

public class e1 {
    public static void g(e1 target, View view) {
    }
}

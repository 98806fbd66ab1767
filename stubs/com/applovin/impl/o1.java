// Stand-in for an SDK internal class (obfuscated name o1, kept): a click target of unnamed.ClickDispatcher, with no SDK behind it.
package com.applovin.impl;

import android.view.View;

public class o1 {
    public static void a(o1 target, View view) {
    }
}

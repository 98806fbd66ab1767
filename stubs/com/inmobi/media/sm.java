// Stand-in for an SDK internal class (obfuscated name sm, kept): a click target of unnamed.ClickDispatcher, with no SDK behind it.
package com.inmobi.media;

import android.view.View;

public class sm {
    public static void a(tm target, View view) {
    }
}

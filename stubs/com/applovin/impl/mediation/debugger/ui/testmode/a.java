// Stand-in for the AppLovin mediation debugger's test-mode screen (obfuscated name a, kept): the
// four click handlers of its buttons (see unnamed.TestModeClickListener); each keeps the view
// that was clicked.
package com.applovin.impl.mediation.debugger.ui.testmode;

import android.view.View;

public class a {
    public View clicked;

    public static void a(a owner, View view) {
        owner.clicked = view;
    }

    public static void b(a owner, View view) {
        owner.clicked = view;
    }

    public static void c(a owner, View view) {
        owner.clicked = view;
    }

    public static void d(a owner, View view) {
        owner.clicked = view;
    }
}

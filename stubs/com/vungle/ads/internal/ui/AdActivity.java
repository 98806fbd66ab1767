// Stand-in for Vungle's ad activity: its insets handler, which leaves the insets as they are.
package com.vungle.ads.internal.ui;

import android.view.View;

import androidx.core.view.WindowInsetsCompat;

public class AdActivity {
    public static WindowInsetsCompat a(AdActivity activity, View view, WindowInsetsCompat insets) {
        return insets;
    }
}

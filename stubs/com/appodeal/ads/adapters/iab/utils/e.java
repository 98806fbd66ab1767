// Stand-in for an Appodeal IAB adapter utility (obfuscated name e, kept): d makes a view intent
// for a URL, e starts it from a context.
package com.appodeal.ads.adapters.iab.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

public final class e {
    private e() {
    }

    public static Intent d(String url) {
        return new Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    }

    public static void e(Context context, Intent intent) {
        context.startActivity(intent);
    }
}

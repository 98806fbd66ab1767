// Stand-in for BidMachine rendering's logger (obfuscated name k): formatted debug (b) and error (a)
// lines under a tag.
package io.bidmachine.rendering.internal;

import android.util.Log;

public final class k {
    private k() {
    }

    public static void a(String tag, String format, Object... args) {
        Log.e(tag == null ? "BidMachine" : tag, String.format(format, args));
    }

    public static void b(String tag, String format, Object... args) {
        Log.d(tag == null ? "BidMachine" : tag, String.format(format, args));
    }
}

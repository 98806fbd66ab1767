// Stand-in for BidMachine IAB's MraidLog: d() logs a formatted debug line.
package io.bidmachine.iab.mraid;

import android.util.Log;

public final class MraidLog {
    private MraidLog() {
    }

    public static void d(String tag, String format, Object... args) {
        Log.d(tag, args.length == 0 ? format : String.format(format, args));
    }
}

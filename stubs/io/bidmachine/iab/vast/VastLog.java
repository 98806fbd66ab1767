// Stand-in for BidMachine IAB's VAST logger: formats the message and writes it to android.util.Log.
package io.bidmachine.iab.vast;

import android.util.Log;

public class VastLog {
    public static void d(String tag, String format, Object... args) {
        Log.d(tag, String.format(format, args));
    }
}

// Stand-in for a Start.io SDK internal class (obfuscated name a0, kept): a target of unnamed.OpcodeRunnable's deferred calls, with no SDK behind it.
package com.startapp.sdk.internal;

import android.content.Context;
import com.startapp.sdk.adsbase.Ad;
import com.startapp.sdk.adsbase.adlisteners.AdEventListener;

public class a0 {
    public static void a(Context context, AdEventListener listener, Ad ad) {
    }
}

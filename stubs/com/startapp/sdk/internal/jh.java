// Stand-in for a Start.io SDK internal class (obfuscated name jh, kept): e is a deferred start-up
// step on the app context (see unnamed.StartupTask), with no SDK behind it.
package com.startapp.sdk.internal;

import android.content.Context;

public class jh {
    public static void e(Context context) {
    }
}

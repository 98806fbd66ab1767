// Stand-in for an InMobi SDK internal class (obfuscated name Wg, kept): a target of unnamed.DispatchRunnable6's call, with no SDK behind it.
package com.inmobi.media;

import android.content.Context;

public class Wg {
    public static void a(Context context, boolean value) {
    }
}

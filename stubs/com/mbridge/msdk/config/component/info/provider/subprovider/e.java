// Stand-in for a Mintegral SDK internal class (obfuscated name e, kept): a target of unnamed.DispatchRunnable7's call, with no SDK behind it.
package com.mbridge.msdk.config.component.info.provider.subprovider;

import android.content.Context;

public class e {
    public static void e(e provider, Context context) {
    }
}

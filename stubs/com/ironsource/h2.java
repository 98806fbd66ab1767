// Stand-in for an IronSource SDK internal class (obfuscated name h2, kept): a target of unnamed.OpcodeRunnable's deferred calls, with no SDK behind it.
package com.ironsource;

import com.ironsource.mediationsdk.impressionData.ImpressionDataListener;

public class h2 {
    public static void b(h2 target, ImpressionDataListener listener, U8 data) {
    }
}

// Stand-in for a Mintegral SDK internal class (obfuscated name a, kept): a target of unnamed.OpcodeRunnable's deferred calls, with no SDK behind it.
package com.mbridge.msdk.config.dynamic.binddata.wrapper;

public class a {
    public static void a(d target, String key, Object value) {
    }
}

// Stand-in for an IronSource SDK internal class (obfuscated name a3, kept): a target of unnamed.OpcodeRunnable's deferred calls, with no SDK behind it.
package com.ironsource;

public class a3 {
    public static void c(a3 target, H9 first, e8 second) {
    }
}

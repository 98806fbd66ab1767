// Stand-in for an AppLovin SDK internal class (obfuscated name a, kept): a target of unnamed.OpcodeRunnable's deferred calls, with no SDK behind it.
package com.applovin.impl.adview;

public class a {
    public static void o(a target, String first, String second) {
    }
}

// Stand-in for an AppLovin SDK internal class (obfuscated name h, kept): a target of unnamed.OpcodeRunnable's deferred calls, with no SDK behind it.
package com.applovin.impl.mediation;

public class h {
    public static void p(h target, String name, Runnable then) {
    }

    public static void c(h target, com.applovin.impl.y2 item, Runnable then) {
    }
}

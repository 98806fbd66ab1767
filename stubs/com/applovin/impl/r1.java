// Stand-in for an AppLovin SDK internal class (obfuscated name r1, kept): a target of unnamed.DeferredCall's deferred calls, with no SDK behind it.
package com.applovin.impl;

public class r1 {
    public static void e(r1 target, String first, String second, Throwable error) {
    }
}

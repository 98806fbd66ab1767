// Stand-in for an AppLovin SDK internal class (obfuscated name j, kept): a target of unnamed.DeferredCall's deferred calls, with no SDK behind it.
package com.applovin.impl;

public class j {
    public static void a(j target, b item, String first, String second) {
    }

    public static class b {
    }
}

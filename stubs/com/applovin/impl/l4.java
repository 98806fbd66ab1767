// Stand-in for an AppLovin SDK internal class (obfuscated name l4, kept): a target of unnamed.DispatchRunnable6's call, with no SDK behind it.
package com.applovin.impl;

public class l4 {
    public static void k(l4 target, boolean value) {
    }
}

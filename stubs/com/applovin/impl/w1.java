// Stand-in for an SDK internal class (obfuscated name w1, kept): a target of unnamed.CallbackDispatcher2's call, with no SDK behind it.
package com.applovin.impl;

public class w1 {
    public static void g(w1 target, boolean value, Void first, Void second) {
    }
}

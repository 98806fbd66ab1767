// Stand-in for an SDK internal class (obfuscated name o7, kept): a target of unnamed.CallbackDispatcher2's call, with no SDK behind it.
package com.applovin.impl;

public class o7 {
    public static Object e1(o7 target, h5 value) {
        return null;
    }
}

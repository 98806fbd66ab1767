// Stand-in for an SDK internal class (obfuscated name u3, kept): a target of unnamed.CallbackDispatcher2's call, with no SDK behind it.
package com.applovin.impl;

public class u3 {
    public static Object c(Long first, Long second) {
        return null;
    }
}

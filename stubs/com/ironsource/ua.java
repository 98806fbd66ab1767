// Stand-in for an SDK internal class (obfuscated name ua, kept): a target of unnamed.CallbackDispatcher2's call, with no SDK behind it.
package com.ironsource;

public class ua {
    public static L2 b(ua target, boolean value) {
        return null;
    }
}

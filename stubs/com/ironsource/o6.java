// Stand-in for an SDK internal class (obfuscated name o6, kept): a target of unnamed.CallbackDispatcher2's call, with no SDK behind it.
package com.ironsource;

public class o6 {
    public static B b(o6 target, C c, I i) {
        return null;
    }
}

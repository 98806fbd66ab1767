// Stand-in for an SDK internal class (obfuscated name Zb, kept): a target of unnamed.CallbackDispatcher2's call, with no SDK behind it.
package com.ironsource;

public class Zb {
    public static B l(Zb target, C c, I i) {
        return null;
    }
}

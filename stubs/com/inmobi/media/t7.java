// Stand-in for an SDK internal class (obfuscated name t7, kept): a target of unnamed.InvokeDispatcher's call, with no SDK behind it.
package com.inmobi.media;

public class t7 {
    public static Object a(Ff target, gi value) {
        return kotlin.Unit.INSTANCE;
    }
}

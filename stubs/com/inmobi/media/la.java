// Stand-in for an SDK internal class (obfuscated name la, kept): a target of unnamed.InvokeDispatcher's call, with no SDK behind it.
package com.inmobi.media;

public class la {
    public static Object a(la target, c6 value) {
        return kotlin.Unit.INSTANCE;
    }
}

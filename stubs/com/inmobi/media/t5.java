// Stand-in for an SDK internal class (obfuscated name t5, kept): a target of unnamed.InvokeDispatcher's call, with no SDK behind it.
package com.inmobi.media;

public class t5 {
    public static Object a(t5 target, Throwable error) {
        return kotlin.Unit.INSTANCE;
    }
}

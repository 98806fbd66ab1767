// Stand-in for an SDK internal class (obfuscated name ee, kept): a target of unnamed.InvokeDispatcher's call, with no SDK behind it.
package com.inmobi.media;

public class ee {
    public static Object a(ve target, Short value) {
        return kotlin.Unit.INSTANCE;
    }
}

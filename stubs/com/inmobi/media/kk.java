// Stand-in for an SDK internal class (obfuscated name kk, kept): a target of unnamed.InvokeDispatcher's call, with no SDK behind it.
package com.inmobi.media;

public class kk {
    public static Object a(kk target, I2 value) {
        return kotlin.Unit.INSTANCE;
    }
}

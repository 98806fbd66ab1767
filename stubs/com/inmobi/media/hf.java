// Stand-in for an SDK internal class (obfuscated name hf, kept): a target of unnamed.InvokeDispatcher's call, with no SDK behind it.
package com.inmobi.media;

public class hf {
    public static Object a(hf target, Throwable error) {
        return kotlin.Unit.INSTANCE;
    }
}

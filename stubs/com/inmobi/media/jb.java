// Stand-in for an SDK internal class (obfuscated name jb, kept): a target of unnamed.InvokeDispatcher's call, with no SDK behind it.
package com.inmobi.media;

public class jb {
    public static Object a(kb target, W value) {
        return kotlin.Unit.INSTANCE;
    }
}

// Stand-in for an SDK internal class (obfuscated name v, kept): a target of unnamed.InvokeDispatcher's call, with no SDK behind it.
package com.ironsource.sdk.controller;

public class v {
    public static Object c(v target, com.ironsource.x8 value) {
        return kotlin.Unit.INSTANCE;
    }
}

// Stand-in for an SDK internal class (obfuscated name da, kept): a target of unnamed.CallbackDispatcher2's call, with no SDK behind it.
package com.startapp.sdk.internal;

public class da {
    public static Object a(da target, Throwable error) {
        return null;
    }
}

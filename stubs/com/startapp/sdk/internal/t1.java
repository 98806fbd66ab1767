// Stand-in for an SDK internal class (obfuscated name t1, kept): a target of unnamed.CallbackDispatcher2's call, with no SDK behind it.
package com.startapp.sdk.internal;

public class t1 {
    public Object a(Throwable error) {
        return null;
    }
}

// Stand-in for an SDK internal class (obfuscated name ha, kept): a target of unnamed.InvokeDispatcher's call, with no SDK behind it.
package com.startapp.sdk.internal;

public class ha {
    public static Object a(android.view.inputmethod.InputMethodManager manager, android.view.inputmethod.InputMethodInfo info) {
        return kotlin.Unit.INSTANCE;
    }
}

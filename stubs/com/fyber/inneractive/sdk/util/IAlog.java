// Stand-in for the Fyber (DT Exchange) SDK's IAlog logger: f() logs a formatted warning.
package com.fyber.inneractive.sdk.util;

import android.util.Log;

public final class IAlog {
    private IAlog() {
    }

    public static void f(String format, Object... args) {
        Log.w("Inneractive", String.format(format, args));
    }
}

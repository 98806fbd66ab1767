// Stand-in for the com.drateno.mas SDK's log: writes to android.util.Log.
package com.drateno.mas;

public final class Yodo1MasLog {
    private Yodo1MasLog() {
    }

    public static void d(String tag, String message) {
        android.util.Log.d(tag, message);
    }
}

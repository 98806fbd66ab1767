// Stand-in for an SDK internal class (obfuscated name a, kept): a target of unnamed.OpcodeRunnable's deferred calls, with no SDK behind it.
package com.smartdigimkt.i8;

import android.content.SharedPreferences.OnSharedPreferenceChangeListener;

public class a {
    public static void b(a target, OnSharedPreferenceChangeListener listener, String key) {
    }
}

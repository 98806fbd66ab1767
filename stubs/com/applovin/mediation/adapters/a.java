// Stand-in for an AppLovin adapters' internal (obfuscated name a, kept): p logs an exception with its
// message under a tag, l joins a text and a flag.
package com.applovin.mediation.adapters;

public final class a {
    private a() {
    }

    public static void p(String message, String tag, Exception e) {
        android.util.Log.w(tag, message + e, e);
    }

    public static String l(String text, boolean value) {
        return text + value;
    }
}

// Stand-in for an AppLovin adapters' internal (obfuscated name a, kept): p logs an exception with its
// message under a tag.
package com.applovin.mediation.adapters;

public final class a {
    private a() {
    }

    public static void p(String message, String tag, Exception e) {
        android.util.Log.w(tag, message + e, e);
    }
}

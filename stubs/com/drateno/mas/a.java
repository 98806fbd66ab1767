// Stand-in for a com.drateno.mas SDK internal (obfuscated name a, kept): a logs an exception after
// a message under a tag.
package com.drateno.mas;

public final class a {
    private a() {
    }

    public static void a(Exception e, StringBuilder message, String tag) {
        android.util.Log.w(tag, message.append(e).toString(), e);
    }
}

// Stand-in for an AppLovin SDK internal class (obfuscated name h1, kept): c is a deferred start-up
// step on the app context (see unnamed.StartupTask), with no SDK behind it.
package com.applovin.impl;

import android.content.Context;

public class h1 {
    public static void c(Context context) {
    }
}

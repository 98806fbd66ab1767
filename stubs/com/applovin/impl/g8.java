// Stand-in for an AppLovin SDK internal class (obfuscated name g8, kept): a target of unnamed.DispatchRunnable7's call, with no SDK behind it.
package com.applovin.impl;

import java.lang.ref.WeakReference;

public class g8 {
    public static void a(g8 target, WeakReference reference) {
    }
}

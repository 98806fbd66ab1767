// Stand-in for an AppLovin SDK internal class (obfuscated name f6, kept): a target of unnamed.DispatchRunnable7's call, with no SDK behind it.
package com.applovin.impl;

import com.applovin.impl.mediation.MaxErrorImpl;

public class f6 {
    public static void e(f6 target, MaxErrorImpl error) {
    }
}

// Stand-in for an AppLovin SDK internal class (obfuscated name a, kept): a target of unnamed.DeferredCall's deferred calls, with no SDK behind it.
package com.applovin.impl.privacy.cmp;

import com.google.android.ump.FormError;

public class a {
    public static void d(com.applovin.impl.k0 flow, a_2 listener, a cmpFlow, FormError error) {
    }

    public static class a_2 {
    }
}

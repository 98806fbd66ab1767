// Stand-in for Vungle's SDK initializer: a target of unnamed.DeferredCall's deferred call, with no SDK behind it.
package com.vungle.ads.internal;

import android.content.Context;
import kotlin.Lazy;

public class VungleInitializer {
    public static void a(VungleInitializer initializer, Context context, String appId, Lazy lazy) {
    }

    public static void b(VungleInitializer initializer) {
    }
}

// Stand-in for an obfuscated InMobi internal: its deferred internal call, with no SDK behind it.
package com.inmobi.media;

import android.content.Context;

public class D1 {
    public static void a(Context context, D1 target) {
    }
}

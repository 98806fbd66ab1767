// Stand-in for an obfuscated InMobi internal: opens the given intent from the given context.
package com.inmobi.media;

import android.content.Context;
import android.content.Intent;

public class Oj {
    public static void a(Intent intent, Context context) {
        context.startActivity(intent);
    }
}

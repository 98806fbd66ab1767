// Stand-in for a Start.io SDK internal class (obfuscated name k1, kept): a target of unnamed.OpcodeRunnable's deferred calls, with no SDK behind it.
package com.startapp.sdk.internal;

import android.content.Context;
import android.view.View;
import com.startapp.sdk.ads.banner.BannerListener;

public class k1 {
    public static void a(Context context, BannerListener listener, View view) {
    }
}

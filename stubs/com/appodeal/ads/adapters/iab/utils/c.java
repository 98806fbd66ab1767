// Stand-in for the Appodeal IAB adapter's click handler (obfuscated name c, kept): opens a clicked
// URL in a browser activity and then runs the done callback.
package com.appodeal.ads.adapters.iab.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

public final class c {
    public void a(Context context, String url, String markup, long timeoutMs, Runnable done) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
        done.run();
    }
}

// Stand-in for InMobi's SDK front: a target of unnamed.DeferredCall's deferred call, with no SDK behind it,
// and the SDK's version (this stand-in's own).
package com.inmobi.sdk;

import android.content.Context;
import org.json.JSONObject;

public class InMobiSdk {
    public static String getVersion() {
        return "10.7.0";
    }

    public static void a(Context context, SdkInitializationListener listener, String accountId, JSONObject consent) {
    }
}

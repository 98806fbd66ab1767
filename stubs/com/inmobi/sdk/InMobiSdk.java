// Stand-in for InMobi's SDK front: a target of unnamed.DeferredCall's deferred call, with no SDK behind it.
package com.inmobi.sdk;

import android.content.Context;
import org.json.JSONObject;

public class InMobiSdk {
    public static void a(Context context, SdkInitializationListener listener, String accountId, JSONObject consent) {
    }
}

// Stand-in for IronSource's InMobi adapter: a target of unnamed.DeferredCall's deferred call, with no SDK behind it.
package com.ironsource.adapters.inmobi;

import android.content.Context;

public class InMobiAdapter {
    public static void e(Context context, String accountId, InMobiAdapter adapter, InMobiInitListener listener) {
    }
}

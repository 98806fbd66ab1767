// Stand-in for the Appodeal SDK core's context provider.
package com.appodeal.ads.modules.common.internal.context;

import android.content.Context;

public interface ContextProvider {
    Context getApplicationContext();
}

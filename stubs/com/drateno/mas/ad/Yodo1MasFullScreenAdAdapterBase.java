// Stand-in for the MAS SDK's full-screen ad adapter base: a target of unnamed.DispatchRunnable7's calls, with no SDK behind it.
package com.drateno.mas.ad;

import android.app.Activity;

public class Yodo1MasFullScreenAdAdapterBase extends Yodo1MasAdAdapterBase {
    public static void a(Yodo1MasFullScreenAdAdapterBase adapter, Activity activity) {
    }

    public static void b(Yodo1MasFullScreenAdAdapterBase adapter, Runnable then) {
    }
}

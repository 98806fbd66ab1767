// Stand-in for the MAS SDK's app-open ad: a target of unnamed.DispatchRunnable7's call, with no SDK behind it.
package com.drateno.mas.appopenad;

import android.app.Activity;

public class Yodo1MasAppOpenAd {
    public static void g(Yodo1MasBroadcastAdAction action, Activity activity) {
    }
}

// Stand-in for the MAS SDK's full-screen ad: a target of unnamed.DispatchRunnable7's call, with no SDK behind it.
package com.drateno.mas.ad;

public class Yodo1MasFullScreenAd {
    public static void e(Yodo1MasFullScreenAd ad, Yodo1MasAdAdapterBase adapter) {
    }
}

// Stand-in for the MAS SDK's native ad view: a target of unnamed.DispatchRunnable7's call, with no SDK behind it.
package com.drateno.mas.nativeads;

import com.drateno.mas.error.Yodo1MasError;

public class Yodo1MasNativeAdView {
    public static void a(Yodo1MasNativeAdView view, Yodo1MasError error) {
    }
}

// Stand-in for AppLovin's mediation service: a target of unnamed.DeferredCall's deferred call, with no SDK behind it.
package com.applovin.impl.mediation;

import com.applovin.mediation.MaxAdListener;

public class MediationServiceImpl {
    public static void b(MediationServiceImpl service, com.applovin.impl.c3 ad, Long time, MaxAdListener listener) {
    }
}

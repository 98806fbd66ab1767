// Stand-in for Vungle's OM injector: its deferred internal call, with no SDK behind it.
package com.vungle.ads.internal.omsdk;

public class OMInjector {
    public static void a(OMInjector injector) {
    }
}

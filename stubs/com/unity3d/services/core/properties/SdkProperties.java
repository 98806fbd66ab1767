// Stand-in for Unity's SDK properties: the deferred init-listener calls.
package com.unity3d.services.core.properties;

import com.unity3d.ads.IUnityAdsInitializationListener;
import com.unity3d.ads.InitializationListener;

public class SdkProperties {
    /** Init failure for a public listener: the stand-in has no failure callback to call. */
    public static void b(IUnityAdsInitializationListener listener, String message) {
    }

    /** Init failure for an internal listener: the stand-in has no failure callback to call. */
    public static void c(InitializationListener listener, String message) {
    }

    public static void e(InitializationListener listener) {
        listener.onInitializationComplete();
    }
}

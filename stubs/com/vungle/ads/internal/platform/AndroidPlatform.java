// Stand-in for Vungle's Android platform helper: a target of unnamed.ActionRunnable's calls, with no SDK behind it.
package com.vungle.ads.internal.platform;

public class AndroidPlatform {
    public static void a(AndroidPlatform platform, unnamed.PlatformCallback callback) {
    }

    public static void b(AndroidPlatform platform, com.google.android.gms.appset.AppSetIdInfo info) {
    }
}

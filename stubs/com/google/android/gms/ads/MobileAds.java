// Stand-in for Google Mobile Ads' MobileAds entry point: initialization completes on the main looper.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public class MobileAds {
    private static volatile boolean initialized;
    private static volatile float appVolume = 1f;
    private static volatile boolean appMuted;

    private MobileAds() {
    }

    /** The app's ad volume (0 to 1); settable once initialization was asked for. */
    public static void setAppVolume(float volume) {
        if (!initialized) {
            throw new IllegalStateException("MobileAds.initialize() must be called prior to setting the app volume.");
        }
        appVolume = volume;
    }

    /** This stand-in's own SDK version. */
    public static VersionInfo getVersion() {
        return new VersionInfo(23, 0, 0);
    }

    public static void setAppMuted(boolean muted) {
        appMuted = muted;
    }

    public static void initialize(Context context, OnInitializationCompleteListener listener) {
        initialized = true;
        if (listener == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(() -> listener.onInitializationComplete(new InitializationStatus() {
        }));
    }
}

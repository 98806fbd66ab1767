// Stand-in for a Moloco SDK composable (obfuscated name y, kept): the VAST ad screen; Compose is not
// served, so it composes nothing; g hands a list of trackers to the tracking service.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast;

import android.app.Activity;

import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.m;
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.s;

import kotlin.jvm.functions.Function2;

import unnamed.Composer;

public final class y {
    private y() {
    }

    public static void g(m1 tracking, java.util.List<?> trackers, com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.model.e0.Companion kind, int defaults) {
        for (Object tracker : trackers) {
            tracking.a(String.valueOf(tracker));
        }
    }

    public static void f(Activity activity, m renderer, Function2 content, s context, Composer composer, int changed) {
    }
}

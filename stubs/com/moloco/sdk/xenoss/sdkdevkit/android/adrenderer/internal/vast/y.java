// Stand-in for a Moloco SDK composable (obfuscated name y, kept): the VAST ad screen; Compose is not
// served, so it composes nothing.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast;

import android.app.Activity;

import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.m;
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.s;

import kotlin.jvm.functions.Function2;

import unnamed.Composer;

public final class y {
    private y() {
    }

    public static void f(Activity activity, m renderer, Function2 content, s context, Composer composer, int changed) {
    }
}

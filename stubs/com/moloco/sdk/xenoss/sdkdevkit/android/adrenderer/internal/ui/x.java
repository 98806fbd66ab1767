// Stand-in for a Moloco SDK composable (obfuscated name x, kept): the ad renderer's screen; Compose
// is not served, so it composes nothing.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ui;

import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.r0;

import kotlin.jvm.functions.Function0;

import unnamed.Composer;
import unnamed.Modifier;

public final class x {
    private x() {
    }

    public static void a(Modifier modifier, String text, Function0 onClick, r0 state, Composer composer, int changed) {
    }
}

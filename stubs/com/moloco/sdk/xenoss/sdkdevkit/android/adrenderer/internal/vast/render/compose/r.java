// Stand-in for a Moloco SDK composable (obfuscated name r, kept): the VAST controls; Compose is not
// served, so it composes nothing.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.compose;

import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.s;

import kotlin.jvm.functions.Function0;

import unnamed.Composer;
import unnamed.Modifier;

public final class r {
    private r() {
    }

    public static void a(s context, Function0 onSkip, Function0 onClose, Modifier modifier, Composer composer, int changed) {
    }
}

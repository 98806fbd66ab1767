// Stand-in for a Moloco SDK internal interface (obfuscated name i, kept): a companion renderer with
// a state flow (l) that can be reset.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.companion;

import kotlinx.coroutines.flow.StateFlow;

public interface i {
    StateFlow l();

    void reset();
}

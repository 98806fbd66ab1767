// Stand-in for the Moloco SDK's VAST ad activity: it shows nothing and finishes (f0: the sessions that activities ended).
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast;

import android.app.Activity;
import android.os.Bundle;

public class VastActivity extends Activity {
    /** The events of the VAST activities: each the session that an activity ended. */
    public static final kotlinx.coroutines.flow.MutableSharedFlow<Object> f0 =
            kotlinx.coroutines.flow.SharedFlowKt.MutableSharedFlow(0, 16, kotlinx.coroutines.channels.BufferOverflow.DROP_OLDEST);

    /** The shown activity (g0), and the renderer (h0), ad options (i0), session (j0) and callback (m0) handed to it. */
    public static final java.util.concurrent.atomic.AtomicReference<VastActivity> g0 = new java.util.concurrent.atomic.AtomicReference<>();
    public static Object h0;
    public static Object i0;
    public static Object j0;
    public static Object m0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }
}

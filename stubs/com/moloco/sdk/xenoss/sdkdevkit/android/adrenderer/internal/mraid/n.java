// Stand-in for a Moloco SDK internal class (obfuscated name n, kept): a flow made from a render
// state and a mode; collecting it emits that state.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.mraid;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

public class n implements Flow<Object> {
    public final Object a;
    public final int b;

    public n(Object state, int mode) {
        this.a = state;
        this.b = mode;
    }

    @Override
    public Object collect(FlowCollector<? super Object> collector, Continuation<? super Unit> continuation) {
        return collector.emit(this.a, continuation);
    }
}

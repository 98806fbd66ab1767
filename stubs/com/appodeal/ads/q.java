// Stand-in for an Appodeal SDK internal class (obfuscated name q, kept): a companion render holder
// built from a coroutine scope and an int; Y holds the scope, Z the render-state cell, e0 the first
// render state.
package com.appodeal.ads;

import kotlinx.coroutines.CoroutineScope;

public class q {
    public final Object Y;
    public final Object Z;
    public final Object e0;

    public q(CoroutineScope scope, int i) {
        this.Y = scope;
        this.Z = new unnamed.StateCell();
        this.e0 = com.moloco.sdk.internal.publisher.d0.b(i, scope, null);
    }
}

// Stand-in for a Moloco SDK internal class (obfuscated name d0, kept): b makes a render state for
// an int and a scope.
package com.moloco.sdk.internal.publisher;

import kotlinx.coroutines.CoroutineScope;

public class d0 {
    public static unnamed.RenderState b(int i, CoroutineScope scope, Object unused) {
        return new unnamed.RenderState() {
            @Override
            public String toString() {
                return "RenderState(" + i + ")";
            }
        };
    }
}

// Stand-in for a Moloco SDK internal class (obfuscated name d0, kept): b makes a render state for
// an int and a scope; a_4 holds the application context; r names an ad type for analytics; F tells
// whether a keyed field may be written (as the caller allows it); n loads a native asset with the
// loader that its lazy value holds (a function of the asset), within a time limit it can't keep; M
// drops repeated values of a flow.
package com.moloco.sdk.internal.publisher;

import kotlinx.coroutines.CoroutineScope;

public class d0 {
    public static android.content.Context a_4;

    public static String r(Object adType) {
        return String.valueOf(adType).toLowerCase(java.util.Locale.US);
    }

    public static unnamed.RenderState b(int i, CoroutineScope scope, Object unused) {
        return new unnamed.RenderState() {
            @Override
            public String toString() {
                return "RenderState(" + i + ")";
            }
        };
    }

    public static boolean F(String key, boolean allowed) {
        return allowed && key != null;
    }

    @SuppressWarnings("unchecked")
    public static Object n(com.moloco.sdk.internal.publisher.nativead.model.e asset, kotlin.Lazy<?> loader, long timeoutMillis) {
        return ((kotlin.jvm.functions.Function1<Object, Object>) loader.getValue()).invoke(asset);
    }

    public static kotlinx.coroutines.flow.Flow M(kotlinx.coroutines.flow.Flow flow) {
        return kotlinx.coroutines.flow.FlowKt.distinctUntilChanged(flow);
    }
}

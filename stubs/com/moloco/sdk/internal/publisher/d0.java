// Stand-in for a Moloco SDK internal class (obfuscated name d0, kept): b makes a render state for
// an int and a scope; a_4 holds the application context; r names an ad type for analytics; F tells
// whether a keyed field may be written (as the caller allows it); n loads a native asset with the
// loader that its lazy value holds (a function of the asset), within a time limit it can't keep; M
// drops repeated values of a flow; i is the directory of downloaded videos, L a file name for a URL
// and B copies what a URL holds into a stream.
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

    public static java.io.File i(android.content.Context context) {
        java.io.File dir = new java.io.File(context.getCacheDir(), "videos");
        dir.mkdirs();
        return dir;
    }

    public static String L(String url) {
        return Integer.toHexString(url.hashCode());
    }

    public static void B(java.io.OutputStream out, String url) throws java.io.IOException {
        try (java.io.InputStream in = new java.net.URL(url).openStream(); java.io.OutputStream target = out) {
            byte[] buffer = new byte[8192];
            for (int read; (read = in.read(buffer)) != -1; ) {
                target.write(buffer, 0, read);
            }
        }
    }
}

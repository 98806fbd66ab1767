// Stand-in for Vungle's image loader: nothing is fetched, the callback hears null for the url.
package com.vungle.ads.internal.util;

import kotlin.jvm.functions.Function1;

public class ImageLoader {
    public static void a(String url, Function1<Object, ?> onLoaded) {
        onLoaded.invoke(null);
    }
}

// Stand-in for AppLovin's image view helpers: a target of unnamed.DeferredCall's deferred call, with no SDK behind it.
package com.applovin.impl.sdk.utils;

import android.net.Uri;
import android.widget.ImageView;

public class ImageViewUtils {
    public static void f(com.applovin.impl.sdk.k sdk, android.graphics.Bitmap bitmap, ImageView view) {
        view.setImageBitmap(bitmap);
    }

    public static void d(String url, com.applovin.impl.sdk.k sdk, ImageView view, Uri uri) {
    }
}

// Stand-in for BidMachine's image helpers: recycle a bitmap and scale one down, never throwing.
package io.bidmachine.util;

import android.graphics.Bitmap;

public final class ImageUtilsKt {
    private ImageUtilsKt() {
    }

    public static void recycleSafely(Bitmap bitmap) {
        try {
            if (bitmap != null && !bitmap.isRecycled()) {
                bitmap.recycle();
            }
        } catch (Throwable ignored) {
        }
    }

    /**
     * Scales the bitmap so its larger side is at most maxSize; returns the same bitmap when it is
     * already small enough or when scaling fails.
     */
    public static Bitmap createDownscaledBitmapSafely(Bitmap bitmap, int maxSize) {
        try {
            int width = bitmap.getWidth();
            int height = bitmap.getHeight();
            int larger = Math.max(width, height);
            if (maxSize <= 0 || larger <= maxSize) {
                return bitmap;
            }
            float scale = (float) maxSize / larger;
            return Bitmap.createScaledBitmap(bitmap, Math.max(1, Math.round(width * scale)), Math.max(1, Math.round(height * scale)), true);
        } catch (Throwable t) {
            return bitmap;
        }
    }
}

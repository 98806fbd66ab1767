package unnamed;

import android.graphics.Bitmap;
import android.os.Build;

/** Checks what an image request may use. */
public final class RequestValidator {
    /**
     * A hardware bitmap is valid only where the platform has them (API 26) and the request asked
     * for one; any other config is valid.
     */
    public static boolean isConfigValid(ImageLoadRequest request, Bitmap.Config config) {
        if (Build.VERSION.SDK_INT >= 26 && config == Bitmap.Config.HARDWARE) {
            return request.bitmapConfig == Bitmap.Config.HARDWARE;
        }
        return true;
    }
}

package unnamed;

import android.graphics.Bitmap;

import java.util.Map;

/** A bitmap in the image memory cache, with the extras it was stored with. */
public final class CachedImage {
    public final Bitmap bitmap;
    public final Map<String, Object> extras;

    public CachedImage(Bitmap bitmap, Map<String, Object> extras) {
        this.bitmap = bitmap;
        this.extras = extras;
    }
}

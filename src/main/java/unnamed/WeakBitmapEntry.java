/*
 * Holds a cached bitmap through a weak reference, so the bitmap can be collected while its extras
 * map stays strongly held.
 */
package unnamed;

import android.graphics.Bitmap;

import java.lang.ref.WeakReference;
import java.util.Map;

/** A weakly held cached bitmap with its extras. */
public final class WeakBitmapEntry {
    public final WeakReference<Bitmap> bitmap;
    public final Map<String, Object> extras;

    public WeakBitmapEntry(Bitmap bitmap, Map<String, Object> extras) {
        this.bitmap = new WeakReference<>(bitmap);
        this.extras = extras;
    }
}

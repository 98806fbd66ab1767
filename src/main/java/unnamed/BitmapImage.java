package unnamed;

import android.graphics.Bitmap;

/** An image backed by an Android bitmap. */
public final class BitmapImage {
    public final Bitmap bitmap;

    public BitmapImage(Bitmap bitmap) {
        this.bitmap = bitmap;
    }
}

// Stand-in for BidMachine IAB's image load task, renamed into package unnamed: run() decodes the
// image at the URI through the context's content resolver and hands the bitmap (null when it can't
// be read) to onBitmapLoaded.
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import java.io.InputStream;

public abstract class BitmapLoadTask implements Runnable {
    public final Context context;
    public final Uri uri;
    public final String url;

    public BitmapLoadTask(Context context, Uri uri, String url) {
        this.context = context;
        this.uri = uri;
        this.url = url;
    }

    public abstract void onBitmapLoaded(Bitmap bitmap);

    @Override
    public void run() {
        Bitmap bitmap = null;
        try (InputStream input = context.getContentResolver().openInputStream(uri)) {
            bitmap = BitmapFactory.decodeStream(input);
        } catch (Exception e) {
            // unreadable: reported as null
        }
        onBitmapLoaded(bitmap);
    }
}

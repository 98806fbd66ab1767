/*
 * Loads a bitmap for a VastView and shows it in an ImageView reached only through a weak
 * reference, so the pending load does not keep the view alive. When the load finishes after the
 * view has been collected, nothing happens.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.widget.ImageView;

import io.bidmachine.iab.vast.activity.VastView;

import java.lang.ref.WeakReference;

public final class VastImageTask extends BitmapLoadTask {

    public final VastView vastView;

    public final WeakReference imageViewRef;


    /**
     * swf is passed on to BitmapLoadTask together with the context and uri.
     */
    public VastImageTask(VastView view, Context context, Uri uri, String swf, WeakReference reference) {
        super(context, uri, swf);
        vastView = view;
        imageViewRef = reference;
    }


    @Override
    public final void onBitmapLoaded(Bitmap bitmap) {
        ImageView imageView = (ImageView) imageViewRef.get();
        if (imageView == null) {
            return;
        }
        // A loaded bitmap gets click listener variant 1. A null bitmap leaves the image unchanged
        // and gets variant 0.
        if (bitmap != null) {
            imageView.setImageBitmap(bitmap);
            // Alpha is set to 0 first so the 100 ms animation fades the image in from fully
            // transparent.
            imageView.setAlpha(0.0f);
            imageView.animate()
                    .alpha(1.0f)
                    .setDuration(100L)
                    .setListener(new io.bidmachine.iab.vast.activity.m(this))
                    .start();
            imageView.setOnClickListener(new VastClickListener(this, 1));
        } else {
            imageView.setOnClickListener(new VastClickListener(this, 0));
        }
    }
}

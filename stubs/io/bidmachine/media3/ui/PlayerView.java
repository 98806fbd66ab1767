// Stand-in for BidMachine's bundled copy of media3's PlayerView: shows a bitmap handed to it.
package io.bidmachine.media3.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.FrameLayout;
import android.widget.ImageView;

public class PlayerView extends FrameLayout {
    public final ImageView imageView;

    public PlayerView(Context context) {
        super(context);
        imageView = new ImageView(context);
        addView(imageView);
    }

    public static void a(PlayerView view, Bitmap bitmap) {
        view.imageView.setImageBitmap(bitmap);
    }
}

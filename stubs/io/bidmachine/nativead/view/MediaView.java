// Stand-in for BidMachine's native media view: a FrameLayout whose two click handlers (see
// unnamed.MediaViewClickListener) keep the view that was clicked.
package io.bidmachine.nativead.view;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

public class MediaView extends FrameLayout {
    public View clicked;

    public MediaView(Context context) {
        super(context);
    }

    public static void a(MediaView owner, View view) {
        owner.clicked = view;
    }

    public static void e(MediaView owner, View view) {
        owner.clicked = view;
    }
}

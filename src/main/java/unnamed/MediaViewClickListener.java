/*
 * Forwards a click to one of two static MediaView handlers: action 0 calls e, any other value
 * calls a, each given the stored media view and the clicked view.
 */
package unnamed;

import android.view.View;

import io.bidmachine.nativead.view.MediaView;

public final class MediaViewClickListener implements View.OnClickListener {
    public final int action;
    public final MediaView mediaView;

    public MediaViewClickListener(MediaView mediaView, int action) {
        this.action = action;
        this.mediaView = mediaView;
    }

    @Override
    public final void onClick(View v) {
        switch (this.action) {
            case 0:
                MediaView.e(this.mediaView, v);
                return;
            default:
                MediaView.a(this.mediaView, v);
        }
    }
}

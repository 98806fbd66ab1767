// Stand-in for BidMachine's bundled copy of media3's TrackSelectionDialogBuilder: b is the OK
// button's handler, which passes the view's selection to the builder's callback.
package io.bidmachine.media3.ui;

import android.content.DialogInterface;

import java.util.Map;

public class TrackSelectionDialogBuilder {
    public interface DialogCallback {
        void onTracksSelected(boolean isDisabled, Map<Object, Object> overrides);
    }

    public DialogCallback callback;

    public static void b(TrackSelectionDialogBuilder builder, TrackSelectionView view, DialogInterface dialog, int which) {
        if (builder.callback != null) {
            builder.callback.onTracksSelected(view.isDisabled, view.overrides);
        }
    }
}

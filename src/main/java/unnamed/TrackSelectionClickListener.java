/*
 * Adapts a TrackSelectionView to View.OnClickListener by passing each click, along with the
 * clicked view, to the view's own onClick.
 */
package unnamed;

import android.view.View;

import io.bidmachine.media3.ui.TrackSelectionView;

public final class TrackSelectionClickListener
      implements View.OnClickListener {

    public final TrackSelectionView trackSelectionView;

    public TrackSelectionClickListener(TrackSelectionView trackSelectionView) {
        this.trackSelectionView = trackSelectionView;
    }

    @Override // android.view.View$OnClickListener
    public final void onClick(View view) {
        trackSelectionView.onClick(view);
    }
}

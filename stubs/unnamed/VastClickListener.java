// Stand-in for a click listener of BidMachine IAB's VAST view, renamed into package unnamed: the
// image task it belongs to and its kind; the VAST view's click handling is not rebuilt.
package unnamed;

import android.view.View;

public class VastClickListener implements View.OnClickListener {
    public final VastImageTask task;
    public final int kind;

    public VastClickListener(VastImageTask task, int kind) {
        this.task = task;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
    }
}

// Stand-in for BidMachine's bundled copy of media3's PlayerControlViewLayoutManager (R8 name k):
// the views it animates, its UX state and the runnable it posts when an animation ends.
package io.bidmachine.media3.ui;

import android.view.View;

public class k {
    public View b;
    public View c;
    public View e;
    public View f;
    public View h;
    public View j;
    public boolean A;
    public boolean B;
    public Runnable s;
    public int uxState;

    /** Sets the UX state (0 shown, 1 hidden, 2 none shown, 3 animating hide, 4 animating show). */
    public void i(int state) {
        uxState = state;
    }
}

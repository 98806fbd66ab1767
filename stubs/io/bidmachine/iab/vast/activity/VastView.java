// Stand-in for BidMachine IAB's VastView: the view a VAST ad plays in, a plain FrameLayout.
package io.bidmachine.iab.vast.activity;

import android.content.Context;
import android.widget.FrameLayout;

public class VastView extends FrameLayout {
    public VastView(Context context) {
        super(context);
    }
}

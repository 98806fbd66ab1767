// Stand-in for BidMachine IAB's MraidView: the view that renders an MRAID creative.
package io.bidmachine.iab.mraid;

import android.content.Context;
import android.widget.FrameLayout;

public class MraidView extends FrameLayout {
    public MraidView(Context context) {
        super(context);
    }
}

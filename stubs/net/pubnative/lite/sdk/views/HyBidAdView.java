// Stand-in for the HyBid (Verve) SDK's banner view: a plain frame that holds the views its caller adds.
package net.pubnative.lite.sdk.views;

import android.content.Context;
import android.widget.FrameLayout;

public class HyBidAdView extends FrameLayout {
    public HyBidAdView(Context context) {
        super(context);
    }
}

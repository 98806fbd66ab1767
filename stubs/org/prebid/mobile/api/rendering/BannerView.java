// Stand-in for Prebid Mobile's BannerView: a plain view whose listener the publisher sets; it sends
// no bid request, so it holds no bid response.
package org.prebid.mobile.api.rendering;

import android.content.Context;
import android.widget.FrameLayout;

import org.prebid.mobile.api.rendering.listeners.BannerViewListener;
import org.prebid.mobile.rendering.bidding.data.bid.BidResponse;

public class BannerView extends FrameLayout {
    private BannerViewListener listener;

    public BannerView(Context context) {
        super(context);
    }

    public void setBannerListener(BannerViewListener listener) {
        this.listener = listener;
    }

    public BidResponse getBidResponse() {
        return null;
    }
}

// Stand-in for IronSource's BidMachine banner adapter: a target of unnamed.DeferredCall's deferred call, with no SDK behind it.
package com.ironsource.adapters.bidmachine.banner;

import com.ironsource.mediationsdk.IronSourceBannerLayout;
import com.ironsource.mediationsdk.sdk.BannerSmashListener;
import io.bidmachine.banner.BannerView;

public class BidMachineBannerAdapter {
    public static void a(IronSourceBannerLayout layout, BannerSmashListener listener, BidMachineBannerAdapter adapter, BannerView view) {
    }
}

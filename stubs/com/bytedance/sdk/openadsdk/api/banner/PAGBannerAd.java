// Stand-in for the Pangle SDK's banner ad: it holds the view it was loaded into, handed in by its
// caller; nothing is loaded or rendered.
package com.bytedance.sdk.openadsdk.api.banner;

import android.view.View;

public class PAGBannerAd {
    private final View bannerView;

    public PAGBannerAd(View bannerView) {
        this.bannerView = bannerView;
    }

    public View getBannerView() {
        return bannerView;
    }
}

// Stand-in for myTarget's native ad: it holds the banner (texts and images) it was loaded with;
// nothing is rendered.
package com.my.target.nativeads;

import com.my.target.nativeads.banners.NativePromoBanner;

public class NativeAd {
    private final NativePromoBanner banner;

    public NativeAd(NativePromoBanner banner) {
        this.banner = banner;
    }

    public NativePromoBanner getBanner() {
        return banner;
    }
}

// Stand-in for IronSource's InMobi banner adapter: its deferred internal call, with no SDK behind it.
package com.ironsource.adapters.inmobi.banner;

import com.inmobi.ads.InMobiBanner;

public class InMobiBannerAdapter {
    public static void b(InMobiBanner banner) {
    }
}

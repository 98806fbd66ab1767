// Stand-in for IronSource's Moloco banner adapter: its deferred internal call, with no SDK behind it.
package com.ironsource.adapters.moloco.banner;

public class MolocoBannerAdapter {
    public static void a(MolocoBannerAdapter adapter) {
    }
}

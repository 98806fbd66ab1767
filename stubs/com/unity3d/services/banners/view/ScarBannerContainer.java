// Stand-in for Unity's SCAR banner container: its deferred internal call, with no SDK behind it.
package com.unity3d.services.banners.view;

public class ScarBannerContainer {
    public static void a(ScarBannerContainer container) {
    }
}

// Stand-in for Mintegral's more-offer view: its deferred internal call, with no SDK behind it.
package com.mbridge.msdk.config.dynamic.baseview.cusview;

public class MoreOfferContainerView {
    public static void b(MoreOfferContainerView view) {
    }
}

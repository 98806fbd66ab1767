/*
 * Holds a banner ad handler and a listener, and creates its own ScarAdListener bound to this
 * adapter.
 */
package unnamed;

import com.unity3d.services.ads.gmascar.handlers.ScarBannerAdHandler;

public final class ScarBannerAdapter extends ScarAdapterBase {

    public final ScarAdListener helper;
    public final ScarBannerAdHandler handler;
    public final ScarBannerListener callback;

    public ScarBannerAdapter(ScarBannerAdHandler scarBannerAdHandler, ScarBannerListener listener) {
        // The new listener receives this before the handler and callback fields are assigned.
        this.helper = new ScarAdListener(this, 0);
        this.handler = scarBannerAdHandler;
        this.callback = listener;
    }
}

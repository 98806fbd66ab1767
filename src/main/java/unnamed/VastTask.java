/*
 * Runnable that reports data from a VAST request to a P callback, chosen by mode. Mode 0 hands
 * over the request itself and then a value P derives from its own state. Any other mode hands over
 * the ad's verification extensions and then the fused close time in seconds.
 */
package unnamed;

import io.bidmachine.core.Logger;
import io.bidmachine.iab.vast.VastRequest;
import io.bidmachine.iab.vast.processor.VastAd;
import io.bidmachine.internal.P;

public final class VastTask
        implements Runnable {
    public final int mode;
    public final P callback;
    public final VastRequest request;

    public VastTask(P p, VastRequest vastRequest, int n) {
        this.mode = n;
        this.callback = p;
        this.request = vastRequest;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0: {
                P p = this.callback;
                try {
                    // If this call throws, the next call is skipped; the throwable is logged as a
                    // warning and not rethrown.
                    p.a(this.request);
                    p.b(P.a(p));
                } catch (Throwable e) {
                    Logger.w(e);
                }
                return;
            }
            default: {
                P p = this.callback;
                VastRequest vastRequest = this.request;
                try {
                    VastAd vastAd = vastRequest.getVastAd();
                    // When no ad is present, null is passed instead of failing.
                    p.a(vastAd != null ? vastAd.getAdVerificationsExtensionList() : null);
                    p.a(Float.valueOf(vastRequest.getFusedVideoCloseTimeSec()));
                } catch (Throwable e) {
                    Logger.w(e);
                }
                return;
            }
        }
    }
}

/*
 * Runnable that hands its MediaView to a static hook on AutoMeasuringMediaView. When viewKind is 0
 * it uses the Google Ad Manager variant; for any other value it uses the Google variant, casting
 * the view to that subclass.
 */
package com.applovin.mediation.adapters;

import com.google.android.gms.ads.nativead.MediaView;

public final class MediaViewMeasureTask implements Runnable {
    public final int viewKind;
    public final MediaView mediaView;

    public MediaViewMeasureTask(MediaView mediaView, int adapterKind) {
        this.viewKind = adapterKind;
        this.mediaView = mediaView;
    }

    @Override
    public final void run() {
        // The stored view must be an instance of the subclass this kind selects. Otherwise the
        // cast throws ClassCastException when run.
        switch (viewKind) {
            case 0:
                GoogleAdManagerMediationAdapter.AutoMeasuringMediaView.a((GoogleAdManagerMediationAdapter.AutoMeasuringMediaView) this.mediaView);
                return;
            default:
                GoogleMediationAdapter.AutoMeasuringMediaView.a((GoogleMediationAdapter.AutoMeasuringMediaView) this.mediaView);
                return;
        }
    }
}

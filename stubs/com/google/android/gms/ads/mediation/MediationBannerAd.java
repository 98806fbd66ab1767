// Stand-in for Google Mobile Ads' mediation banner ad: the view it shows in.
package com.google.android.gms.ads.mediation;

import android.view.View;

public interface MediationBannerAd {
    View getView();
}

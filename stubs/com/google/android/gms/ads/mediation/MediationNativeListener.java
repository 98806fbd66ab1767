// Stand-in for Google Mobile Ads' mediation native listener: the native ad events an adapter reports.
package com.google.android.gms.ads.mediation;

import com.google.ads.mediation.AbstractAdViewAdapter;
import com.google.android.gms.internal.ads.zzbln;

public interface MediationNativeListener {
    void onAdClicked(AbstractAdViewAdapter adapter);

    void onAdClosed(AbstractAdViewAdapter adapter);

    void onAdImpression(AbstractAdViewAdapter adapter);

    void onAdOpened(AbstractAdViewAdapter adapter);

    void zzc(AbstractAdViewAdapter adapter, zzbln templateAd);

    void zzd(AbstractAdViewAdapter adapter, zzbln templateAd, String assetName);
}

// Stand-in for a Google Mobile Ads internal listener (obfuscated name zzd, kept): told of a click on a custom template ad's asset.
package com.google.android.gms.ads.formats;

import com.google.android.gms.internal.ads.zzbln;

public interface zzd {
    void zzc(zzbln templateAd, String assetName);
}

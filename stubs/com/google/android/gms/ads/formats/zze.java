// Stand-in for a Google Mobile Ads internal listener (obfuscated name zze, kept): told of a loaded custom template ad.
package com.google.android.gms.ads.formats;

import com.google.android.gms.internal.ads.zzbln;

public interface zze {
    void zzb(zzbln templateAd);
}

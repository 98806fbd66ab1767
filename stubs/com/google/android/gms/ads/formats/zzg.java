// Stand-in for a Google Mobile Ads internal listener (obfuscated name zzg, kept): told of a loaded unified native ad.
package com.google.android.gms.ads.formats;

public interface zzg {
    void zza(UnifiedNativeAd ad);
}

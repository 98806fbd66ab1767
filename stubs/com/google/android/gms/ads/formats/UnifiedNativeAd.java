// Stand-in for Google Mobile Ads' legacy unified native ad: its assets under the obfuscated getters the
// mapper reads (headline, images, body, icon, call to action, advertiser, rating, store, price,
// media content, extras).
package com.google.android.gms.ads.formats;

import android.os.Bundle;

import java.util.List;

public abstract class UnifiedNativeAd {
    public abstract String zza();

    public abstract List zzb();

    public abstract String zzc();

    public abstract Object zzd();

    public abstract String zze();

    public abstract String zzf();

    public abstract Double zzg();

    public abstract String zzh();

    public abstract String zzi();

    public abstract Object zzj();

    public abstract Bundle zzk();
}

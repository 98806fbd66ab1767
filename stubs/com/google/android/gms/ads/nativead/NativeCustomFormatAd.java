// Stand-in for Google Mobile Ads' NativeCustomFormatAd: the type of a loaded custom-format native ad; no members are called.
package com.google.android.gms.ads.nativead;

public interface NativeCustomFormatAd {
}

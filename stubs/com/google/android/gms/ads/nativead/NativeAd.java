// Stand-in for Google Mobile Ads' NativeAd: the type of a loaded native ad; no members are called.
package com.google.android.gms.ads.nativead;

public abstract class NativeAd {
}

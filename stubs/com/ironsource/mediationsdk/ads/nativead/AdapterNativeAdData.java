// Stand-in for IronSource's native ad data of an adapter (a type only).
package com.ironsource.mediationsdk.ads.nativead;

public abstract class AdapterNativeAdData {
}

// Stand-in for IronSource's native ad smash listener (a type only).
package com.ironsource.mediationsdk.ads.nativead.interfaces;

public interface NativeAdSmashListener {
}

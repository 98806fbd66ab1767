// Stand-in for IronSource's banner smash listener (a type only).
package com.ironsource.mediationsdk.sdk;

public interface BannerSmashListener {
}

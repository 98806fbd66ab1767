// Stand-in for Start.io's banner listener (a type only).
package com.startapp.sdk.ads.banner;

public interface BannerListener {
}

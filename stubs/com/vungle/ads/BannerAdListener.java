// Stand-in for Vungle's banner ad listener.
package com.vungle.ads;

public interface BannerAdListener extends BaseAdListener {
}

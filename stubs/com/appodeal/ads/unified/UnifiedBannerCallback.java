// Stand-in for the Appodeal SDK core's unified adapter API: the events of a banner.
package com.appodeal.ads.unified;

public abstract class UnifiedBannerCallback extends UnifiedViewAdCallback {
}

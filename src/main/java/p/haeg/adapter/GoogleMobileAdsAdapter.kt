package p.haeg.adapter

import com.google.android.gms.ads.MobileAds
import com.mibefen.sdk.engine.AdSdk

/** The Google Mobile Ads SDK's adapter, for AdMob's and Ad Manager's own ads: its version is the SDK's. */
class GoogleMobileAdsAdapter(override val adSdk: AdSdk) : BaseAdapter2() {

    /**
     * References MobileAds directly, so call it only after isSdkAvailable returns true.
     */
    override fun getAdapterName(): String = MobileAds.getVersion().toString()

    override fun isSdkAvailable(): Boolean = ClassChecker.isPresent("com.google.android.gms.ads.MobileAds")
}

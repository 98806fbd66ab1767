/*
 * For MAX-mediated ads, looks up an Amazon bid response inside the loaded ad; other mediators get
 * the loaded ad unchanged. The same params build an AmazonBannerAdapter.
 */
package p.haeg.adapter

import com.amazon.device.ads.DTBAdResponse
import com.mibefen.sdk.engine.AdSdk

class MaxAmazonBidAdapter(val adNetworkParams: AdNetworkParams) :
    AdHolder2() {

    override fun resolveAdObject() =
        when (adNetworkParams.mediatorExtraData.mediatorSdk) {
            AdSdk.MAX -> createBidResponse()
            else -> adNetworkParams.loadedAd
        }

    override fun createAdParams() = adNetworkParams

    override fun createAdNetwork(): AdNetworkHandler = AmazonBannerAdapter(adNetworkParams)

    override fun createAdData(): AdEventListener3? = null

    private fun createBidResponse(): DTBAdResponse? {
        // When the Amazon SDK class is absent, the lookup is skipped and the result is null.
        return if (ClassChecker.classExists("com.amazon.device.ads.DTBAdResponse")) {
            ObjectFactory.findObject(
                ReflectionId.UNCACHEABLE,
                DTBAdResponse::class.java,
                adNetworkParams.loadedAd,
                2
            )
        } else null
    }
}

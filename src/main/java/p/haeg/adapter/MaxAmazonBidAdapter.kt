package p.haeg.adapter

import com.amazon.device.ads.DTBAdResponse
import com.mibefen.sdk.engine.AdSdk

class MaxAmazonBidAdapter(val adNetworkParams: AdNetworkParams) :
    AdHolder2() {

    /**
     * Only under MAX is the Amazon bid response looked up inside the loaded ad. Other mediators
     * get the loaded ad itself.
     */
    override fun resolveAdObject() =
        when (adNetworkParams.mediatorExtraData.mediatorSdk) {
            AdSdk.MAX -> createBidResponse()
            else -> adNetworkParams.loadedAd
        }

    override fun createAdParams() = adNetworkParams

    /** Under MAX the resolved bid response is the adapter's view; elsewhere the host's in-app bidding holds the bid. */
    override fun createAdNetwork(): AdNetworkHandler = when (adNetworkParams.mediatorExtraData.mediatorSdk) {
        AdSdk.MAX -> AmazonBannerAdapter2(adNetworkParams)
        else -> AmazonBannerAdapter(adNetworkParams)
    }

    override fun createAdData(): AdEventListener3? = null

    private fun createBidResponse(): DTBAdResponse? {
        // The class is checked by name first, so no lookup is tried when the Amazon SDK is absent.
        // In that case the result is null.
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

package p.haeg.adapter

import com.amazon.device.ads.DTBAdResponse
import com.mibefen.sdk.engine.AdSdk

class MaxAmazonBidAdapter(override val adNetworkParams: AdNetworkParams) :
    AdNetworkAdapter() {

    /**
     * Only under MAX is the Amazon bid response looked up inside the loaded ad. Other mediators
     * get the loaded ad itself.
     */
    override fun resolveAdObject() =
        when (adNetworkParams.mediatorExtraData.mediatorSdk) {
            AdSdk.MAX -> createBidResponse()
            else -> adNetworkParams.loadedAd
        }

    override fun createAdNetworkHandler() = BidProvider(adNetworkParams)

    override fun getExtraObject() = null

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

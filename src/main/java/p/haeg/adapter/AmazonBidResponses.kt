package p.haeg.adapter

import com.amazon.device.ads.DTBAdResponse

/** The Amazon bid that the host's in-app bidding holds for an ad's format and ad unit. */
internal object AmazonBidResponses {

    fun getBidResponse(adNetworkParams: AdNetworkParams): DTBAdResponse? {
        val extraData = adNetworkParams.mediatorExtraData
        return adNetworkParams.inAppBidding
            ?.getAmazonObject(extraData.adFormat, extraData.adUnitId.orEmpty()) as? DTBAdResponse
    }
}

package p.haeg.adapter

import com.mibefen.sdk.engine.adformat.AdDataType
import com.mibefen.sdk.engine.adformat.AdFormat
import java.lang.ref.WeakReference

class AdHandlerFactory : BidderFactory {

    override fun create(adNetworkParams: AdNetworkParams): AdNetworkHandler? {
        // Rewarded params are parsed from adObject, all others from loadedAd.
        val dataExtractor = if (adNetworkParams.isRewarded) {
            RewardedExtractor(AdFormat.REWARDED)
        } else {
            MediatorExtractor(adNetworkParams.mediatorExtraData.mediatorSdk)
        }.apply {
            parseAdView(
                if (adNetworkParams.isRewarded) {
                    WeakReference(adNetworkParams.adObject)
                } else {
                    WeakReference(adNetworkParams.loadedAd)
                }
            )
        }
        // If redirection data is found, it becomes the renderer and no handler is created.
        // Otherwise the extractor is stored on the params.
        dataExtractor.redirectionData?.let {
            adNetworkParams.setRenderer(it)
            return null
        } ?: run { adNetworkParams.setDataExtractor(dataExtractor) }
        return when (dataExtractor.dataType) {
            AdDataType.JSON -> JsonAdHandler(adNetworkParams)
            AdDataType.VAST -> VastAdHandler(adNetworkParams)
            // UNKNOWN data falls back to the MRAID handler.
            AdDataType.MRAID, AdDataType.UNKNOWN -> MraidAdHandler(adNetworkParams)
        }
    }

}

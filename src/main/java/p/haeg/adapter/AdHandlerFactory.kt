/*
 * Turns one loaded ad's params into a network handler, after parsing the ad's markup to learn what
 * kind of data it holds.
 */
package p.haeg.adapter

import com.mibefen.sdk.engine.adformat.AdDataType
import com.mibefen.sdk.engine.adformat.AdFormat
import java.lang.ref.WeakReference

class AdHandlerFactory : BidderFactory {

    override fun create(adNetworkParams: AdNetworkParams): AdNetworkHandler? {
        // Rewarded ads parse their ad object as rewarded markup; others parse the loaded ad as
        // HTML for the mediator SDK.
        val dataExtractor = if (adNetworkParams.isRewarded) {
            AdMarkupData(AdFormat.REWARDED)
        } else {
            HtmlAdData(adNetworkParams.mediatorExtraData.mediatorSdk)
        }.apply {
            parseAdView(
                if (adNetworkParams.isRewarded) {
                    WeakReference(adNetworkParams.adObject)
                } else {
                    WeakReference(adNetworkParams.loadedAd)
                }
            )
        }
        // Redirection data short-circuits: it becomes the renderer and no handler is returned,
        // leaving the params' extractor unset.
        dataExtractor.redirectionData?.let {
            adNetworkParams.renderer = it
            return null
        } ?: run { adNetworkParams.dataExtractor = dataExtractor }
        return when (dataExtractor.getAdDataType()) {
            AdDataType.JSON -> DefaultAdAdapter(adNetworkParams)
            AdDataType.VAST -> DefaultAdAdapter(adNetworkParams)
            AdDataType.MRAID, AdDataType.UNKNOWN -> DefaultAdAdapter(adNetworkParams)
        }
    }

}

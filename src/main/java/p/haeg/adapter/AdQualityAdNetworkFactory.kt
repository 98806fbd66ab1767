package p.haeg.adapter

import com.mibefen.sdk.adapter.AdQualityAdNetworkProperties
import com.mibefen.sdk.engine.adformat.AdDataType
import java.lang.ref.WeakReference

internal class AdQualityAdNetworkFactory(private val adQualityProperties: AdQualityAdNetworkProperties) : AdNetworkFactory3 {
    /**
     * The extractor is bound and registered as the ad view before its data type is read, and the
     * bid's extractor goes on the params; VAST and JSON get dedicated adapters, every other type
     * the view adapter.
     */
    override fun createAdapter(adNetworkParams: AdNetworkParams): AdNetworkHandler {
        val metaDataExtractor = AdQualityMetaDataExtractor(adQualityProperties)
        metaDataExtractor.bindAdView(WeakReference<Any>(adQualityProperties))
        adNetworkParams.adView = metaDataExtractor
        adNetworkParams.extractor = ViberAdViewFinder(adQualityProperties)
        return when (metaDataExtractor.getAdDataType()) {
            AdDataType.VAST -> AdQualityVastAdNetworkAdapter(adQualityProperties, adNetworkParams)
            AdDataType.JSON -> AdQualityJsonAdNetworkAdapter(adQualityProperties, adNetworkParams)
            else -> AdQualityViewAdNetworkAdapter(adQualityProperties, adNetworkParams)
        }
    }
}

/*
 * Adapts AppLovin MAX native ads to the native-adapter base class, using a JSON converter as its
 * extractor. For each MaxAd it builds a MediatorExtraData record carrying the creative id,
 * credentials and revenue JSON, chooses a network adapter class name, and binds them together.
 * When the held ad does not match that class, the extraction state is taken from the held ad's
 * data.
 */
package p.haeg.adapter

import com.mibefen.sdk.engine.AdSdk
import com.mibefen.sdk.engine.adformat.AdFormat
import com.applovin.mediation.MaxAd
import org.json.JSONObject

internal class MaxNativeAdapter(mediationParams: MediationParams) :
    BaseNativeAdapter<MaxAd>(mediationParams) {

    init {
        dataExtractor = NativeAdJsonConverter()
    }

    override fun getExtraObject(): Any? = null

    override fun createDataTypeSetter(
        nativeAd: MaxAd,
        extractedData: JSONObject?,
    ): AdDataTypeSetter {
        // Only the ad unit id and the renderer type are used; extractedData plays no part.
        return AdDataTypeSetter(nativeAd.adUnitId,
            nativeAdWrapper?.extractor?.rendererType)
    }

    override fun setNativeAd(nativeAd: MaxAd) {
        val extras = MediatorExtraData(
            AdSdk.MAX, nativeAd, AdFormat.NATIVE, nativeAd.adUnitId)
        .apply {
            creativeId = nativeAd.creativeId
            adUnitId = nativeAd.adUnitId
            credentials = MaxResponseHelper.findCredentials(nativeAd)
            revenueJson = MaxResponseHelper.buildRevenueJson(nativeAd)
        }

        // With in-app bidding set, the credentials' "adapter_class" is preferred. The class read
        // from the ad is used when credentials are null.
        val adapterClassName = if (inAppBidding != null)
            extras.credentials?.getString("adapter_class") ?:
            MaxResponseHelper.getNetworkAdapterClass(nativeAd)
        else
            MaxResponseHelper.getNetworkAdapterClass(nativeAd)

        bindMediatorData(nativeAd, extras, adapterClassName)
        // When the held ad belongs to another adapter, the extraction state and its wrapper are
        // copied from it. This keeps them consistent with the ad actually held.
        if (!matchesAdapter(adHolder, adapterClassName)) {
            adHolder?.adData?.let { adData ->
                extractedValue = (adData.adNetworkParams as? AdPlayerState)?.extractor
                dataExtractor = adData.dataExtractor
                nativeAdWrapper = adData.adNetworkParams as? AdPlayerState
            }
        }
    }
}

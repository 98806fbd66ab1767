/*
 * Connects a Prebid native ad to the SDK's native adapter tracking. setNativeAd builds the ad's
 * params, data extractor and view tracker, wraps them in a NativeAdNetworkWrapper and copies the
 * creative type, extractor and wrapper back from the result. createDataTypeSetter reads that
 * stored wrapper, so it depends on setNativeAd having run first.
 */
package p.haeg.adapter

import com.mibefen.sdk.engine.AdSdk
import com.mibefen.sdk.engine.adformat.AdFormat
import org.json.JSONObject
import org.prebid.mobile.PrebidNativeAd

class PrebidNativeAdLoader(mediationParams: MediationParams) :
    BaseNativeAdapter<PrebidNativeAd>(mediationParams) {

    override fun setNativeAd(nativeAd: PrebidNativeAd) {
        val adViewHolder = AdDataHolder2()
        val extraData =
            MediatorExtraData(AdSdk.PREBID, nativeAd, AdFormat.NATIVE, mediationParams.adUnitId)
        val bridge = AdNetworkParams(
            adViewHolder,
            extraData,
            nativeAd,
            EventBus(ScopeProvider.scope),
            inAppBidding = inAppBidding
        )
        val nativeDataExtractor = PrebidNativeDataExtractor()
        val viewTracker = PrebidBannerData(
            inAppBidding!!,
            null,
            AdViewTracker3(bridge),
            extraData,
            AdLoadType.NATIVE_AD,
            eventBus
        )
        val nativeListener = AdEventListener3(nativeDataExtractor, viewTracker)
        adHolder = NativeAdNetworkWrapper(bridge, nativeListener)

        (adHolder?.adData)?.let {
            extraData.extraData = (it.adNetworkParams as? PrebidBannerData)?.getCreativeType()
            extractedValue = (it.adNetworkParams as? AdPlayerState)?.extractor
            dataExtractor = it.dataExtractor
            nativeAdWrapper = it.adNetworkParams as? AdPlayerState
        }
    }

    override fun createDataTypeSetter(
        nativeAd: PrebidNativeAd,
        extractedData: JSONObject?
    ): AdDataTypeSetter {
        // The creative type is null unless the stored wrapper is a PrebidBannerData.
        return AdDataTypeSetter(mediationParams.adUnitId, (nativeAdWrapper as? PrebidBannerData)?.getCreativeType()).also {
            // The ad's Prebid bid, as its wrapper's extractor read it, gives the creative and markup.
            it.setMetaExtractor(nativeAdWrapper?.extractor)
        }
    }

    override fun getExtraObject(): Any? {
        return null
    }
}

package p.haeg.adapter

import com.mibefen.sdk.engine.AdSdk
import com.mibefen.sdk.engine.adformat.AdFormat
import org.json.JSONObject
import org.prebid.mobile.PrebidNativeAd

class PrebidNativeAdLoader(mediationParams: MediationParams) :
    BaseAdLoader2<PrebidNativeAd>(mediationParams) {

    /**
     * Builds the params, extractor and tracker, wraps them, and then copies the wrapper's state
     * into this loader.
     */
    override fun loadAd(nativeAd: PrebidNativeAd) {
        val adViewHolder = AdDataHolder2()
        val extraData =
            MediatorExtraData(AdSdk.PREBID, nativeAd, AdFormat.NATIVE, this.adFormatName)
        val bridge = AdNetworkParams(
            adViewHolder,
            extraData,
            nativeAd,
            EventBus(ScopeProvider.scope),
            inAppBidding = inAppBidding
        )
        val nativeDataExtractor = PrebidNativeDataExtractor()
        val viewTracker = PrebidBannerData(
            inAppBidding,
            null,
            AdViewTracker3(bridge),
            extraData,
            AdLoadType.NATIVE_AD,
            eventBus
        )
        val nativeListener = AdEventListener3(nativeDataExtractor, viewTracker)
        nativeWrapper = NativeAdNetworkWrapper(bridge, nativeListener)

        (nativeWrapper?.adData)?.let {
            extraData.dataKind = it.getAdNetworkParams().dataKind
            adDataHolder = it.dataExtractor?.adObject
            extractorRef = it.dataExtractor
            adNetworkParams = it.getAdNetworkParams()
        }
    }

    override fun createAdDataTypeSetter(
        nativeAd: PrebidNativeAd,
        extractedData: JSONObject?
    ): AdDataTypeSetter {
        return AdDataTypeSetter(adFormatName, adNetworkParams.dataKind).also {
            // The meta extractor is set only when the VAST data is PrebidNativeAdParams. Otherwise
            // null is passed.
            it.setMetaExtractor((adNetworkParams.getVastData() as? PrebidNativeAdParams)?.metaExtractor)
        }
    }

    override fun createAdObject(): Any? {
        // Native ads supply no separate ad object here, so the result is always null.
        return null
    }
}

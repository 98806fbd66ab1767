package p.haeg.adapter

import com.mibefen.sdk.adapter.AdQualityAdNetworkProperties
import org.json.JSONObject

class AdQualityInterstitialAdapter(private val mediationParams: MediationParams) : BaseNativeAdapter<AdQualityAdNetworkProperties>(mediationParams) {

    override fun getNativeView(): Nothing? = null


    /**
     * Each call replaces both the extractor and the wrapper.
     */
    override fun setNativeAd(nativeAd: AdQualityAdNetworkProperties) {
        this.extractor = NativeAdJsonExtractor2()
        this.nativeAdWrapper = NativeAdWrapper(
            mediationParams.adUnitId,
            mediationParams.adSdk,
            nativeAd,
            NativeAdListener(nativeAd)
        )
    }

    override fun createDataTypeSetter(
        nativeAd: AdQualityAdNetworkProperties,
        extractedData: JSONObject?
    ): AdDataTypeSetter? {
        // nativeAd and extractedData are ignored; both values come from nativeAdWrapper, so
        // setNativeAd must have run first.
        return AdDataTypeSetter(
            nativeAdWrapper.getAdUnitId(),
            dataKind = nativeAdWrapper.getDataKind(),
        )
    }


}

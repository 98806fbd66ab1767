/*
 * Wires an AdQualityAdNetworkProperties ad into the native-adapter base. setNativeAd installs a
 * NativeAdJsonExtractor2 and a ViberExchangeHandler around the ad. createDataTypeSetter then reads
 * the ad unit id and renderer type through that wrapper; while nativeAdWrapper is still null, both
 * values passed are null.
 */
package p.haeg.adapter

import com.mibefen.sdk.adapter.AdQualityAdNetworkProperties
import org.json.JSONObject

class AdQualityInterstitialAdapter(mediationParams: MediationParams) : BaseNativeAdapter<AdQualityAdNetworkProperties>(mediationParams) {

    override fun getNativeView(): Nothing? = null


    override fun setNativeAd(nativeAd: AdQualityAdNetworkProperties) {
        this.dataExtractor = NativeAdJsonExtractor2()
        this.nativeAdWrapper = ViberExchangeHandler(
            mediationParams.adSdk,
            mediationParams.adObject,
            nativeAd,
            ViberAdViewFinder(nativeAd)
        )
    }

    override fun createDataTypeSetter(
        nativeAd: AdQualityAdNetworkProperties,
        extractedData: JSONObject?
    ): AdDataTypeSetter? {
        return AdDataTypeSetter(
            nativeAdWrapper?.getAdUnitId(),
            dataKind = nativeAdWrapper?.extractor?.rendererType,
        )
    }


}

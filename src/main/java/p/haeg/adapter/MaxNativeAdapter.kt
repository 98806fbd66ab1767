package p.haeg.adapter

import com.mibefen.sdk.engine.AdSdk
import com.mibefen.sdk.engine.adformat.AdFormat
import com.applovin.mediation.MaxAd
import org.json.JSONObject

internal class MaxNativeAdapter(mediationParams: MediationParams) :
    BaseNativeAdapter<MaxAd>(mediationParams) {

    /**
     * Native MAX ads supply no extra object to the base adapter.
     */
    override fun getExtraObject(): Any? = null

    override fun createAdDataType(
        nativeAd: MaxAd,
        extractedData: JSONObject?,
    ): AdDataTypeSetter {
        return AdDataTypeSetter(nativeAd.adUnitId,
            adapterInfo.adType)
    }

    override fun processNativeAd(nativeAd: MaxAd) {
        // The ad unit id goes to the constructor and is also set again on the property below.
        val extras = MediatorExtraData(
            AdSdk.MAX, nativeAd, AdFormat.NATIVE, nativeAd.adUnitId)
        .apply {
            creativeId = nativeAd.creativeId
            adUnitId = nativeAd.adUnitId
            credentials = MaxResponseHelper.findCredentials(nativeAd)
            revenueJson = MaxResponseHelper.buildRevenueJson(nativeAd)
        }

        // With in-app bidding, the adapter class from the extras wins. The network lookup is used
        // only when that entry is missing.
        val adapterClassName = if (inAppBidding != null)
            extras.extras?.getString("adapter_class") ?:
            MaxResponseHelper.getNetworkAdapterClass(nativeAd)
        else
            MaxResponseHelper.getNetworkAdapterClass(nativeAd)

        bindMediatorData(nativeAd, extras, adapterClassName)
        // When the held ad belongs to another adapter, the extraction state and adapterInfo are
        // copied from it. This keeps them consistent with the ad actually held.
        if (!matchesAdapter(adHolder, adapterClassName)) {
            adHolder?.adData?.let { adData ->
                extractedValue = adData.dataExtractor?.extractedValue
                dataExtractor = adData.dataExtractor
                adapterInfo = adData.adapterInfo
            }
        }
    }
}

package p.haeg.adapter

import com.mibefen.sdk.engine.AdSdk
import com.mibefen.sdk.engine.adformat.AdDataType
import java.lang.ref.WeakReference

/**
 * Reads the Prebid extra id from the ad view while the ad data type is still unknown
 * and sets it as the ad data.
 */
internal class PrebidAdResponseHandler(adNetworkParams: AdNetworkParams) :
    PrebidBidParser(adNetworkParams) {

    override fun extractAdData(adView: WeakReference<Any?>) {
        // Any exception while reading extras is swallowed, and the ad data stays unset.
        try {
            // Data is only filled in while the type is still UNKNOWN, so data found earlier is
            // never overwritten.
            if (adDataType == AdDataType.UNKNOWN) {
                adView.get()?.let {
                    // With MAX mediation the id is read from a response extra. Every other
                    // mediator uses an adapter extra.
                    val data = when (adNetworkParams.mediatorExtraData.mediatorSdk) {
                        AdSdk.MAX -> {
                            getUncacheableValue(it, "PrebidMaxMediationAdapterExtraResponseId")
                        }
                        else -> {
                            getBundleString(it, "PrebidBannerAdapterExtraId")
                        }
                    }
                    data?.let { data ->
                        processAdView(adView, data)
                    }
                }
            }
        } catch (e: Exception) {}
    }
}

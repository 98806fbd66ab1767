/*
 * Extracts a Prebid bid from a mediated display ad and passes it to processAdView, but only while
 * the ad data type is still unknown.
 */
package p.haeg.adapter

import com.mibefen.sdk.engine.AdSdk
import com.mibefen.sdk.engine.adformat.AdDataType
import java.lang.ref.WeakReference

internal class PrebidDisplayAdapter(adNetworkParams: AdNetworkParams) : PrebidBidParser(adNetworkParams) {

    override fun extractAdData(adView: WeakReference<Any?>) {
        // Any exception during extraction or processing is caught and ignored.
        try {
            if (adDataType == AdDataType.UNKNOWN) {
                val bid: String? = adView.get()?.let {
                    // With MAX as the mediator, the bid is read through getUncacheableValue under
                    // the MAX response id key. Every other mediator reads a bundle string under
                    // the interstitial extra id key.
                    when (adNetworkParams.mediatorExtraData.mediatorSdk) {
                        AdSdk.MAX -> {
                            getUncacheableValue(
                                it,
                                "PrebidMaxMediationAdapterExtraResponseId"
                            )
                        }

                        else -> {
                            getBundleString(
                                it,
                                "PrebidInterstitialAdapterExtraId"
                            )
                        }
                    }
                }
                // A cleared reference or a missing bid skips processing.
                bid?.let { processAdView(adView, it) }
            }
        } catch (e: Exception) {
        }
    }
}

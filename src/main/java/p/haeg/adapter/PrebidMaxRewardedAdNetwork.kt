/*
 * Reads a Prebid response id from a rewarded ad and passes it to processAdView, choosing the
 * lookup by mediator: MAX reads an uncacheable value, and others read a bundle string.
 */
package p.haeg.adapter

import com.mibefen.sdk.engine.AdSdk
import com.mibefen.sdk.engine.adformat.AdDataType
import java.lang.ref.WeakReference

internal class PrebidMaxRewardedAdNetwork(
    adNetworkParams: AdNetworkParams,
) : PrebidBidParser(adNetworkParams) {

    override fun extractAdData(adView: WeakReference<Any?>) {
        try {
            // Runs only while the data type is still UNKNOWN. A cleared weak reference or a
            // missing id skips processing. Any exception is swallowed, so this method never throws
            // to its caller.
            if (this.adDataType == AdDataType.UNKNOWN) {
                val adObject = adView.get()
                val adId  = when {
                    adObject != null -> when (adNetworkParams.mediatorExtraData.mediatorSdk) {
                        AdSdk.MAX -> getUncacheableValue(adObject, "PrebidMaxMediationAdapterExtraResponseId")
                        else -> getBundleString(adObject, "PrebidRewardedAdapterExtraId")
                    }
                    else -> null
                }
                if (adId != null) {
                    processAdView(adView, adId)
                }
            }
        } catch (_: Exception) {}
    }

}

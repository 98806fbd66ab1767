/*
 * Pulls the winning Prebid bid from a BannerView, InterstitialAdUnit or RewardedAdUnit and records
 * its markup, parsed data and creative id. It does this only while adDataType is still UNKNOWN and
 * the reference has not been cleared.
 */
package p.haeg.adapter

import com.mibefen.sdk.engine.adformat.AdDataType
import org.prebid.mobile.api.rendering.BannerView
import org.prebid.mobile.api.rendering.InterstitialAdUnit
import org.prebid.mobile.api.rendering.RewardedAdUnit
import org.prebid.mobile.rendering.bidding.data.bid.Bid
import java.lang.ref.WeakReference

internal class PrebidBidInfoExtractor(adNetworkParams: AdNetworkParams) : PrebidBidParser(adNetworkParams) {

    override fun extractAdData(adView: WeakReference<Any?>) {
        try {
            if (adDataType == AdDataType.UNKNOWN && adView.get() != null) {
                val winningBid: Bid? = when (val weakAd = adView.get()) {
                    is BannerView -> weakAd.bidResponse?.winningBid
                    is InterstitialAdUnit -> weakAd.bidResponse?.winningBid
                    is RewardedAdUnit -> weakAd.bidResponse?.winningBid
                    else -> null
                }
                // With no winning bid, nothing is recorded. Any exception during the lookup or
                // parse is swallowed, leaving the fields set as far as the steps got.
                winningBid?.let {
                    markup = it.adm
                    parseData(it.adm)
                    creativeId = it.crid
                }
            }
        } catch (_: Exception) { }
    }

}

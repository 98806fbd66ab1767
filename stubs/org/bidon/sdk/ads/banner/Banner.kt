// Stand-ins for the Bidon SDK's banner: its size, its listener and its view.
package org.bidon.sdk.ads.banner

import android.content.Context
import android.widget.FrameLayout
import org.bidon.sdk.ads.Ad
import org.bidon.sdk.ads.AuctionInfo
import org.bidon.sdk.config.BidonError
import org.bidon.sdk.logs.analytic.AdValue

class AdSize(val widthDp: Int, val heightDp: Int)

interface BannerListener {
    fun onAdLoaded(ad: Ad, auctionInfo: AuctionInfo)
    fun onAdLoadFailed(auctionInfo: AuctionInfo?, cause: BidonError)
    fun onAdShown(ad: Ad)
    fun onAdShowFailed(cause: BidonError)
    fun onAdClicked(ad: Ad)
    fun onAdExpired(ad: Ad)
    fun onRevenuePaid(ad: Ad, adValue: AdValue)
}

/**
 * An empty frame in this stub; the Bidon SDK's BannerView loads and shows ads itself.
 */
class BannerView(context: Context, val adSize: AdSize?) : FrameLayout(context)

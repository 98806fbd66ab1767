package p.haeg.adapter

import com.mibefen.sdk.engine.AdSdk
import java.lang.ref.WeakReference

/**
 * Prebid's interstitial factory. A Prebid unit's own ad is read from its winning bid: VAST gets
 * the VAST adapter, any other the InterstitialVideo adapter. One that the primary ad server (GAM,
 * MAX) served is read from its Prebid extra: VAST or MRAID in that server's WebView.
 */
internal class PrebidInterstitialFactory : AdNetworkFactory3 {
    override fun createAdapter(adNetworkParams: AdNetworkParams): AdNetworkHandler {
        val ownAd = adNetworkParams.mediatorExtraData.mediatorSdk == AdSdk.PREBID
        val extractor = (if (ownAd) PrebidBidInfoExtractor(adNetworkParams) else PrebidDisplayAdapter(adNetworkParams)).also {
            adNetworkParams.extractor = it
            it.extractAdData(WeakReference(adNetworkParams.adView))
        }
        return when {
            ownAd && extractor.isVast -> PrebidInterstitialAdapter2(adNetworkParams)
            ownAd -> PrebidInterstitialVideoAdapter(adNetworkParams, PrebidRefIdParams(
                androidDialog = ReflectionId.PREBID_INTERSTITIAL_VAST_DIALOG,
                exoPlayer = ReflectionId.PREBID_INTERSTITIAL_VAST_EXOPLAYER,
            ))
            extractor.isVast -> PrebidInterstitialAdapter4(adNetworkParams)
            else -> PrebidInterstitialAdapter3(adNetworkParams)
        }
    }
}

/** Prebid's rewarded factory: the rewarded adapter reads the ad's bid itself. */
internal class PrebidRewardedFactory : AdNetworkFactory3 {
    override fun createAdapter(adNetworkParams: AdNetworkParams): AdNetworkHandler =
        PrebidRewardedAdapter2(adNetworkParams, PrebidRefIdParams())
}

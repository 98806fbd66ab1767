/*
 * Picks an interstitial adapter by whether the loaded ad is WebView-based. A FormatTracker is
 * first registered on the params as the extractor.
 */
package p.haeg.adapter

import com.mibefen.sdk.engine.adformat.AdFormat
import java.lang.ref.WeakReference

class InterstitialAdFactory : AdNetworkFactory3 {

    override fun createAdapter(adNetworkParams: AdNetworkParams): AdEventListener4 {
        val formatTracker = FormatTracker(AdFormat.INTERSTITIAL)
        // Held weakly so the tracker does not keep the loaded ad from being garbage collected.
        formatTracker.setAdReference(WeakReference(adNetworkParams.loadedAd))
        adNetworkParams.extractor = formatTracker
        return if (formatTracker.isWebViewAd()) InterstitialWebViewAdapter(adNetworkParams) else InterstitialNativeAdapter(adNetworkParams)
    }
}

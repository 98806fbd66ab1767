/*
 * Builds the interstitial adapter for a BidMachine ad. When the interstitial config is a
 * BidMachineAdapter, it first attaches a BidMachineCreative as the params' data extractor.
 */
package p.haeg.adapter

import com.mibefen.sdk.engine.AdSdk
import com.mibefen.sdk.engine.adformat.AdFormat
import java.lang.ref.WeakReference

/** The BidMachine interstitial's factory: its creative read with the interstitial config, then its adapter. */
internal class BidMachineInterstitialFactory : AdNetworkFactory3 {
    override fun createAdapter(adNetworkParams: AdNetworkParams): AdEventListener4 {
        (AdSdkRegistry.getInstance().getConfig(AdSdk.BID_MACHINE, AdFormat.INTERSTITIAL) as? BidMachineAdapter)?.let { config ->
            BidMachineCreative(AdFormat.INTERSTITIAL, config).apply {
                loadCreative(WeakReference(adNetworkParams.loadedAd))
                // Set only in that case; otherwise the params keep their extractor, and the
                // adapter is returned either way.
                adNetworkParams.dataExtractor = this
            }
        }
        return InterstitialAdAdapter(adNetworkParams)
    }
}

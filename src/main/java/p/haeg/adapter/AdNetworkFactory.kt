package p.haeg.adapter

import com.mibefen.sdk.engine.adformat.AdDataType
import com.mibefen.sdk.engine.adformat.AdFormat

import java.lang.ref.WeakReference

class AdNetworkFactory : AdNetworkFactory3 {

    /**
     * The content extractor is registered on the params before the adapter is chosen. Its
     * adDataType, read after setAdRef, decides between the VAST banner adapter and the default
     * one.
     */
    override fun createAdapter(adNetworkParams: AdNetworkParams): AdEventListener4 {
        val cp = OpenWrapAdContent(AdFormat.BANNER)
        adNetworkParams.loadedAd?.let { cp.setAdView(WeakReference(it)) }
        adNetworkParams.dataExtractor = cp
        return when (cp.getAdDataType()) {
            AdDataType.VAST -> VastBannerAdapter(adNetworkParams)
            else -> DefaultAdAdapter(adNetworkParams)
        }
    }

}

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
        cp.setAdRef(WeakReference(adNetworkParams.loadedAd))
        adNetworkParams.extractor = cp
        return when (cp.adDataType) {
            AdDataType.VAST -> VastBannerAdapter(adNetworkParams)
            else -> DefaultAdUnit(adNetworkParams)
        }
    }

}

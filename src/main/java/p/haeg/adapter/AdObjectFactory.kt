package p.haeg.adapter

import com.mibefen.sdk.engine.AdSdk
import com.mibefen.sdk.engine.adformat.AdFormat
import com.vungle.ads.BaseAd

/**
 * Finds the Vungle ad inside an ad that a mediation SDK loaded, along the path kept under the
 * reflection id, as deep as Vungle's config for the format allows.
 */
object AdObjectFactory {
    fun getAdObject(loadedAd: Any?, adFormat: AdFormat, reflectionId: ReflectionId): Any? {
        if (!ClassChecker.classExists("com.vungle.ads.BaseAd")) return null
        val md = (AdSdkRegistry.getInstance().getConfig(AdSdk.VUNGLE, adFormat) as? AdNetworkConfig)?.getObjDetails()?.md
        return ObjectFactory.findObject(reflectionId, BaseAd::class.java, loadedAd, md)
    }
}

/*
 * Describes the Vungle SDK to the adapter framework. Its name is the VERSION_NAME field of
 * Vungle's BuildConfig, and it counts as available when the VungleAds class is present.
 */
package p.haeg.adapter

import com.mibefen.sdk.engine.AdSdk
import com.vungle.ads.BuildConfig

class VungleAdapter: BaseAdapter2() {
    override val adSdk: AdSdk = AdSdk.VUNGLE



    override fun getAdapterName(): String = AdNetworkRegistry.readVersionField(
        BuildConfig::class.java,
        "VERSION_NAME"
    )


    override fun isSdkAvailable(): Boolean {
        return ClassChecker.isClassPresent("com.vungle.ads.VungleAds")
    }
}

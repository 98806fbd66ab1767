/*
 * Describes the Facebook ads SDK to the adapter base: a fixed AdSdk value, the VERSION_NAME field
 * of its BuildConfig, and a check that this class is loaded.
 */
package p.haeg.adapter

import com.mibefen.sdk.engine.AdSdk
import com.facebook.ads.BuildConfig

class FacebookAdapterInfo : BaseAdapter2() {
    override val adSdk: AdSdk get() = AdSdk.FACEBOOK
    override fun getAdapterName(): String = AdNetworkRegistry.readVersionField(BuildConfig::class.java, "VERSION_NAME")
    override fun isSdkAvailable(): Boolean = ClassChecker.isClassLoaded("com.facebook.ads.BuildConfig")
}

/*
 * Reports whether Pangle is present by checking for its BuildConfig class, and uses that class's
 * VERSION_NAME, read reflectively, as the adapter name.
 */
package p.haeg.adapter

import com.mibefen.sdk.engine.AdSdk
import com.bytedance.sdk.openadsdk.BuildConfig

internal class PangleAdapter : BaseAdapter2() {

    override val adSdk = AdSdk.PANGLE
    override fun getAdapterName(): String =
        AdNetworkRegistry
            .readVersionField(BuildConfig::class.java, "VERSION_NAME")

    override fun isSdkAvailable(): Boolean =
        ClassChecker.isClassAvailable("com.bytedance.sdk.openadsdk.BuildConfig")
}

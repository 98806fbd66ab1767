/*
 * Reports the SDK as available when its BuildConfig class is present, and uses that class's
 * SDK_VERSION_NAME field as the adapter name.
 */
package p.haeg.adapter

import com.mibefen.sdk.engine.AdSdk
import com.moloco.sdk.BuildConfig

class MolocoAdNetwork : BaseAdapter2() {

    override val adSdk = AdSdk.MOLOCO

    override fun getAdapterName(): String {
        return AdNetworkRegistry.readVersionField(BuildConfig::class.java, "SDK_VERSION_NAME")
    }

    override fun isSdkAvailable(): Boolean {
        return ClassChecker.isPresent("com.moloco.sdk.BuildConfig")
    }


}

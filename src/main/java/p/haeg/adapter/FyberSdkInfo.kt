/*
 * Reports the Fyber SDK under the BaseAdapter2 contract. It counts as available when
 * InneractiveAdManager is loaded, and its name is that manager's version string.
 */
package p.haeg.adapter

import com.mibefen.sdk.engine.AdSdk
import com.fyber.inneractive.sdk.external.InneractiveAdManager

class FyberSdkInfo : BaseAdapter2() {

    override val adSdk = AdSdk.FYBER

    override fun isSdkAvailable(): Boolean {
        return ClassChecker.isClassLoaded("com.fyber.inneractive.sdk.external.InneractiveAdManager")
    }

    override fun getAdapterName(): String {
        return InneractiveAdManager.getVersion()
    }
}

/*
 * Reports IronSource as this adapter's network, its SDK version as the adapter name, and
 * availability by whether the IronSource utilities class can be found.
 */
package p.haeg.adapter

import com.mibefen.sdk.engine.AdSdk
import com.ironsource.mediationsdk.utils.IronSourceUtils

class IronSourceAdapterInfo : BaseAdapter() {
    override val adSdk = AdSdk.IRONSOURCE

    override fun getAdapterName(): String = IronSourceUtils.getSDKVersion()

    override fun isSdkAvailable() = ClassChecker.isClassAvailable("com.ironsource.mediationsdk.utils.IronSourceUtils")
}

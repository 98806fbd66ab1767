package p.haeg.adapter

import com.mibefen.sdk.engine.AdSdk
import com.ironsource.mediationsdk.utils.IronSourceUtils

class IronSourceAdapterInfo : BaseAdapter() {
    private val adSdk = AdSdk.IRONSOURCE

    override fun getAdSdk() = adSdk

    /**
     * Calls IronSourceUtils directly, so the class must be present, which isSdkAvailable checks.
     */
    override fun getAdapterName(): String = IronSourceUtils.getSDKVersion()

    override fun isSdkAvailable() = ClassChecker.isClassAvailable("com.ironsource.mediationsdk.utils.IronSourceUtils")
}

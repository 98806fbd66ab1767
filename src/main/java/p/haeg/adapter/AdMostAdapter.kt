package p.haeg.adapter

import admost.sdk.base.AdMost
import com.mibefen.sdk.engine.AdSdk

class AdMostAdapter : BaseAdapter2() {
    override val adSdk: AdSdk
        get() = AdSdk.ADMOST

    override val isSdkAvailable: Boolean
        get() = ClassChecker.isClassAvailable("admost.sdk.base.AdMost_")

    /**
     * Calls into the AdMost SDK, so it needs the SDK to be present.
     */
    override val adapterName: String
        get() = AdMost.getInstance().version
}

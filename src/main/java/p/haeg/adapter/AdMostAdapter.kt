/*
 * Reports the AdMost SDK to the engine: availability comes from a class-name lookup, and the
 * adapter name is the SDK's version string.
 */
package p.haeg.adapter

import admost.sdk.base.AdMost
import com.mibefen.sdk.engine.AdSdk

class AdMostAdapter : BaseAdapter2() {
    override val adSdk: AdSdk
        get() = AdSdk.ADMOST

    override fun isSdkAvailable(): Boolean =
        ClassChecker.isClassAvailable("admost.sdk.base.AdMost_")

    override fun getAdapterName(): String =
        AdMost.getInstance().version
}

/*
 * Reports Prebid to the adapter base: its AdSdk entry, its version and whether it is present.
 */
package p.haeg.adapter

import com.mibefen.sdk.engine.AdSdk
import org.prebid.mobile.PrebidMobile

class PrebidSdkInfo : BaseAdapter2() {
    override val adSdk = AdSdk.PREBID

    /**
     * The adapter name is Prebid's version text.
     */
    override fun getAdapterName(): String = PrebidMobile.SDK_VERSION

    override fun isSdkAvailable(): Boolean = ClassChecker.isClassAvailable("org.prebid.mobile.PrebidMobile")
}

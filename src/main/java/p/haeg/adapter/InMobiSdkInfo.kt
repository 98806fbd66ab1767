/*
 * Reports whether InMobi's SDK is present, and its version.
 */
package p.haeg.adapter

import com.mibefen.sdk.engine.AdSdk
import com.inmobi.sdk.InMobiSdk

class InMobiSdkInfo : BaseAdapter2() {
    override val adSdk = AdSdk.INMOBI

    /**
     * Touches InMobiSdk directly, so call it only after isSdkAvailable returns true.
     */
    override fun getAdapterName(): String = InMobiSdk.getVersion()

    override fun isSdkAvailable(): Boolean = ClassChecker.isClassAvailable("com.inmobi.sdk.InMobiSdk")
}

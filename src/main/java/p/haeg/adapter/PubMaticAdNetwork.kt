/*
 * Describes the OpenWrap SDK to the adapter layer. Its name is the version the SDK reports, and it
 * counts as available when the OpenWrapSDK class is present.
 */
package p.haeg.adapter

import com.mibefen.sdk.engine.AdSdk
import com.pubmatic.sdk.common.OpenWrapSDK

class PubMaticAdNetwork : BaseAdapter2() {
    override val adSdk = AdSdk.OPEN_WRAP_DFP

    override fun getAdapterName(): String = OpenWrapSDK.getVersion()

    override fun isSdkAvailable(): Boolean =
        ClassChecker.isClassPresent("com.pubmatic.sdk.common.OpenWrapSDK")
}

/*
 * Describes the MyTarget SDK to the adapter layer. It reports the AdSdk value, a name read from
 * MyTargetVersion's VERSION field, and availability based on whether that class can be found.
 */
package p.haeg.adapter

import com.mibefen.sdk.engine.AdSdk
import com.my.target.common.MyTargetVersion

class MyTargetSdkInfo : BaseAdapter2() {

    override val adSdk: AdSdk get() {
        return AdSdk.MYTARGET
    }

    override fun getAdapterName(): String {
        return AdNetworkRegistry.readVersionField(MyTargetVersion::class.java, "VERSION")
    }

    override fun isSdkAvailable(): Boolean {
        return ClassChecker.isClassAvailable("com.my.target.common.MyTargetVersion")
    }
}

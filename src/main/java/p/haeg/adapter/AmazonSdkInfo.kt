/*
 * Reports the Amazon SDK as an adapter: its version from AdRegistration, and available when that
 * class is found.
 */
package p.haeg.adapter

import com.mibefen.sdk.engine.AdSdk
import com.amazon.device.ads.AdRegistration

class AmazonSdkInfo : BaseAdapter2() {
    override val adSdk = AdSdk.AMAZON

    override fun getAdapterName(): String = AdRegistration.getVersion()

    override fun isSdkAvailable(): Boolean = ClassChecker.isClassAvailable("com.amazon.device.ads.AdRegistration")
}

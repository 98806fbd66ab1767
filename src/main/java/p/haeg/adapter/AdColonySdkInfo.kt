/*
 * Describes AdColony to the SDK: the name it reports is AdColony's SDK version, and it checks
 * whether AdColony's class is present.
 */
package p.haeg.adapter

import com.mibefen.sdk.engine.AdSdk
import com.adcolony.sdk.AdColony

class AdColonySdkInfo : BaseAdapter2() {
    override val adSdk = AdSdk.ADCOLONY

    override fun getAdapterName(): String = AdColony.getSDKVersion()

    override fun isSdkAvailable(): Boolean = ClassChecker.isClassAvailable("com.adcolony.sdk.AdColony")
}

/*
 * Reports the Chartboost SDK version and whether the Chartboost class can be loaded, checked by
 * its name.
 */
package p.haeg.adapter

import com.mibefen.sdk.engine.AdSdk
import com.chartboost.sdk.Chartboost

class ChartboostSdkInfo : BaseAdapter2() {
    override val adSdk = AdSdk.CHARTBOOST

    override fun getAdapterName(): String = Chartboost.getSDKVersion()

    override fun isSdkAvailable(): Boolean = ClassChecker.isClassAvailable("com.chartboost.sdk.Chartboost")
}

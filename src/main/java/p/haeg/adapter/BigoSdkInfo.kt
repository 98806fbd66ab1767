/*
 * Reports the Bigo Ads SDK version name and whether sg.bigo.ads.BigoAdSdk can be loaded by name.
 */
package p.haeg.adapter

import com.mibefen.sdk.engine.AdSdk
import sg.bigo.ads.BigoAdSdk

class BigoSdkInfo : BaseAdapter2() {
    override val adSdk = AdSdk.BIGO_ADS

    override fun getAdapterName(): String = BigoAdSdk.getSDKVersionName()

    override fun isSdkAvailable(): Boolean = ClassChecker.isClassAvailable("sg.bigo.ads.BigoAdSdk")
}

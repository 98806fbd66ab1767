/*
 * Gives the adapter base Yandex's network, the MobileAds library version as adapter name, and
 * ClassChecker's answer on whether MobileAds is available.
 */
package p.haeg.adapter

import com.mibefen.sdk.engine.AdSdk
import com.yandex.mobile.ads.common.MobileAds

class YandexSdkInfo : BaseAdapter2() {
    override val adSdk = AdSdk.YANDEX

    override fun getAdapterName(): String = MobileAds.getLibraryVersion()

    override fun isSdkAvailable(): Boolean = ClassChecker.isClassAvailable("com.yandex.mobile.ads.common.MobileAds")
}

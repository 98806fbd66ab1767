/*
 * Gives the adapter base Unity's network, the UnityAds version as adapter name, and ClassChecker's
 * answer on whether UnityAds is available.
 */
package p.haeg.adapter

import com.mibefen.sdk.engine.AdSdk
import com.unity3d.ads.UnityAds

class UnitySdkInfo : BaseAdapter2() {
    override val adSdk = AdSdk.UNITY

    override fun getAdapterName(): String = UnityAds.getVersion()

    override fun isSdkAvailable(): Boolean = ClassChecker.isClassAvailable("com.unity3d.ads.UnityAds")
}

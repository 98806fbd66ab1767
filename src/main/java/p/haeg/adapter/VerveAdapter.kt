/*
 * Describes one ad SDK, which counts as available when its entry class can be found by name; the
 * adapter name is that SDK's reported version.
 */
package p.haeg.adapter

import com.mibefen.sdk.engine.AdSdk
import net.pubnative.lite.sdk.HyBid

class VerveAdapter: BaseAdapter2() {
    override val adSdk: AdSdk = AdSdk.VERVE

    override fun isSdkAvailable(): Boolean {
        return ClassChecker.isClassAvailable("net.pubnative.lite.sdk.HyBid")
    }

    override fun getAdapterName(): String {
        return HyBid.getHyBidVersion()
    }
}

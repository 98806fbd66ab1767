/*
 * Returns the Prebid object given at construction for every format and ad unit id. The other two
 * lookups ignore their arguments and return null.
 */
package p.haeg.adapter

import com.mibefen.sdk.engine.adformat.AdFormat
import com.mibefen.sdk.engine.adnetworks.inappbidding.InAppBidding

internal class PrebidInAppBidding(val prebidData : Any?) : InAppBidding {

    override fun getAmazonObject(adFormat: AdFormat, mediationAdUnitId: String): Void? {
        return null
    }

    override fun getNimbusObject(adFormat: AdFormat, mediationAdUnitId: String): Void? {
        return null
    }

    override fun getPrebidObject(adFormat: AdFormat, mediationAdUnitId: String): Any? {
        return prebidData
    }

}

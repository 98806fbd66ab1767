/*
 * Finds Nimbus objects for a mediated ad: a NimbusAdView inside a view tree, and a NimbusResponse
 * from in-app bidding looked up by format and ad unit id. The two shorter overloads unwrap the
 * params or extra data and end in the three-argument overload, and any null along the way yields
 * null.
 */
package p.haeg.adapter

import android.view.View
import com.adsbynimbus.request.NimbusResponse
import com.mibefen.sdk.engine.adformat.AdFormat
import com.mibefen.sdk.engine.adnetworks.inappbidding.InAppBidding

internal object NimbusResponseResolver {

    fun findNimbusView(adNetworkView: View?): View? =
        ViewFinder.findView(adNetworkView, arrayOf("com.adsbynimbus.render.NimbusAdView"))

    fun getNimbusResponse(inAppBidding: InAppBidding?, extraData: MediatorExtraData?): NimbusResponse? {
        return extraData?.let {
            val adFormat = it.adFormat
            val adUnitId = it.adUnitId
            // A null ad unit id is passed on as an empty string.
            getNimbusResponse(inAppBidding, adFormat, adUnitId.orEmpty())
        }
    }

    fun getNimbusResponse(adNetworkParams: AdNetworkParams?): NimbusResponse? {
        return adNetworkParams?.let {
            getNimbusResponse(
                it.inAppBidding,
                it.mediatorExtraData
            )
        }
    }

    fun getNimbusResponse(
        inAppBidding: InAppBidding?,
        adFormat: AdFormat,
        mediationAdUnitId: String
    ): NimbusResponse? {
        // When the Nimbus class cannot be found, null is returned without the NimbusResponse cast.
        // If the found object is not a NimbusResponse, the safe cast also gives null.
        return if (ClassChecker.classExists("com.adsbynimbus.request.NimbusResponse")) {
            inAppBidding?.getNimbusObject(
                adFormat,
                mediationAdUnitId
            ) as? NimbusResponse
        } else {
            null
        }
    }
}

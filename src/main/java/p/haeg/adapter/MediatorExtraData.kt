package p.haeg.adapter

import com.mibefen.sdk.engine.AdSdk
import com.mibefen.sdk.engine.adformat.AdFormat
import java.lang.ref.WeakReference

/**
 * What the mediation tells about one loaded ad: the mediation SDK, the ad object it loaded (held
 * weakly), the format and ad unit, and the network that served it.
 */
open class MediatorExtraData(
    mediatorSdk: AdSdk = AdSdk.NONE,
    adObject: Any? = null,
    val adFormat: AdFormat = AdFormat.BANNER,
    var adUnitId: String? = null
) {
    private var adRef = WeakReference(adObject)

    var mediatorSdk: AdSdk = mediatorSdk
        private set

    /** The ad goes on to another mediation (NONE: to the network's adapter directly). */
    fun updateMediatorSdk(sdk: AdSdk) {
        mediatorSdk = sdk
    }

    val adObject: Any? get() = adRef.get()

    /** The same mediation SDK under the name some parts use. */
    val mediationSdk: AdSdk get() = mediatorSdk

    var adNetworkSdk: AdSdk = AdSdk.NONE
    var adNetworkName: String? = null
    /** The network's placement the ad was served for. */
    var placementId: String? = null
    val networkName: String? get() = adNetworkName
    /** What else the mediation handed with the ad. */
    var extraData: Any? = null
    /** The revenue precision the mediation reports with the ad (MAX: "0" to "3"). */
    var precision: String? = null
    var mediatorId: String? = null
    /** The mediation's instance of the network that served the ad, and the ad's creative. */
    var instanceId: String? = null
    var creativeId: String? = null
    /** The mediation's credentials of the network that served the ad, and the ad's revenue as the mediation reports it. */
    var credentials: android.os.Bundle? = null
    var revenueJson: org.json.JSONObject? = null
    var adView: Any? = null
    /** The ad unit's size, where the mediation names it. */
    var adSize: AdSize? = null
    var extractor: AdDataExtractor2<*>? = null

    /** The same precision under the name some parts use. */
    var revenuePrecision: String?
        get() = precision
        set(value) {
            precision = value
        }

    open fun release() {
        adRef.clear()
        adView = null
        extractor = null
    }
}

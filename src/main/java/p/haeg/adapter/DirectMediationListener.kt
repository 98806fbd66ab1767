/*
 * Callbacks by which the SDK tells a direct-mediation adapter whether an ad it passed on was
 * verified, not verified, or had an incident.
 */
package p.haeg.adapter

import com.mibefen.sdk.adapter.DirectMediationAdNotVerifyReason
import com.mibefen.sdk.engine.AdBlockReason
import com.mibefen.sdk.engine.adformat.AdFormat

/** What a direct-mediation adapter hears from the SDK about the ads it passed on. */
interface DirectMediationListener {
    fun onAdNotVerified(ad: Any?, adFormat: AdFormat, reason: DirectMediationAdNotVerifyReason, adSdkId: Int, adSdkName: String, timestamp: Long)

    fun onAdVerified(ad: Any?, adFormat: AdFormat, adSdkId: Int, adSdkName: String, timestamp: Long)

    /**
     * Only incidents name the ad unit and creative, and they carry two separate arrays of block
     * reasons.
     */
    fun onAdIncident(
        ad: Any?, adFormat: AdFormat, adUnitId: String, adSdkId: Int, adSdkName: String, creativeId: String,
        blockReasons: Array<AdBlockReason>, reportReasons: Array<AdBlockReason>, timestamp: Long,
    )

    fun release()
}

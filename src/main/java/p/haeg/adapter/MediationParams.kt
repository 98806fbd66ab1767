package p.haeg.adapter

import com.mibefen.sdk.engine.AdSdk

/** What a mediator is handed for one ad: the mediation SDK and the ad unit. */
data class MediationParams(
    val adSdk: AdSdk,
    val adUnitId: String?
)

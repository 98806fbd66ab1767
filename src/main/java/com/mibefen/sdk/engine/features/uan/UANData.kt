package com.mibefen.sdk.engine.features.uan

/** One UAN report: what failed, with which mediation and network versions, and how often. */
data class UANData(
    val quantity: Int,
    val failureReason: UANFailureReason?,
    val description: String,
    val mediation: Int,
    val mediationVersion: String,
    val adNetwork: Int,
    val adNetworkVersion: String,
    val ahSDKSupportRange: String,
    val isFreshInstall: Boolean,
    val isInitDone: Boolean,
    val isConfigLoaded: Boolean,
    val adFormat: Int,
    val presentationAdFormat: Int,
    val timestamp: Long,
) {
    /**
     * A new report, counted once, as UanManager makes it. Without a block list the SDK runs as on
     * a fresh install, so that is what [mediationContainsBlocklist] tells.
     */
    constructor(
        eventType: UANFailureReason,
        description: String,
        mediationSdk: Int,
        mediationSdkVersion: String,
        adNetworkSdk: Int,
        adNetworkSdkVersion: String,
        ahSdkVersion: String,
        mediationContainsBlocklist: Boolean,
        isInitialized: Boolean,
        configDownloaded: Boolean,
        adFormat: Int,
        adTypeFromMediation: Int,
    ) : this(
        1, eventType, description, mediationSdk, mediationSdkVersion, adNetworkSdk, adNetworkSdkVersion, ahSdkVersion,
        !mediationContainsBlocklist, isInitialized, configDownloaded, adFormat, adTypeFromMediation, System.currentTimeMillis()
    )

    fun toJson(): org.json.JSONObject = org.json.JSONObject()
        .put("fr", failureReason?.toString() ?: "")
        .put("me", mediation).put("me_ver", mediationVersion)
        .put("an", adNetwork).put("an_ver", adNetworkVersion)
        .put("desc", description).put("ah_sr", ahSDKSupportRange)
        .put("i_f", isFreshInstall).put("i_d", isInitDone).put("c_l", isConfigLoaded)
        .put("q", quantity).put("a_f", adFormat).put("p_a_f", presentationAdFormat).put("ts", timestamp)
}

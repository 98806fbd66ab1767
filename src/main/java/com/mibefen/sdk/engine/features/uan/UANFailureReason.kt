package com.mibefen.sdk.engine.features.uan

/** Why the SDK could not work as meant with an ad network or mediation (a UAN report's event). */
enum class UANFailureReason {
    VERSION_MISMATCH;

    /** The report's text: which network runs which version, and the range the SDK supports. */
    fun getDescription(adNetworkName: String, adNetworkVersion: String, supportedRange: String): String =
        "$adNetworkName $adNetworkVersion is outside the supported range $supportedRange"

    companion object {
        /** The reason with this name; null for a name the SDK doesn't know. */
        fun fromString(name: String?): UANFailureReason? = values().firstOrNull { it.name == name }
    }
}

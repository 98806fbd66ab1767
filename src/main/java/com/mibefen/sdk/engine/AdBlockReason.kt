package com.mibefen.sdk.engine

/** Why the SDK blocked or reported an ad; the id is what reports and the LTV store carry. */
enum class AdBlockReason(private val id: String) {
    APP_EXPERIENCE_FORCE_CLOSE_AD("force_close_ad"),
    APP_EXPERIENCE_CLICKS_THRESHOLD("clicks_threshold"),
    USER_DEFINED_APP("user_defined_app"),
    USER_DEFINED_DOMAIN("user_defined_domain");

    fun getId(): String = id
}

package com.mibefen.sdk.adapter

/** Why an ad reached through direct mediation was not analysed. */
enum class DirectMediationAdNotVerifyReason {
    NOT_ANALYZED_SDK_NOT_INITIALIZED,
    NOT_ANALYZED_INITIALIZATION_IN_PROGRESS,
    NOT_ANALYZED_POLICY_UNAVAILABLE
}

package com.mibefen.sdk.adapter

/** Why an ad loaded through a mediation was handed to the publisher without being verified. */
enum class DirectMediationAdNotVerifyReason {
    NOT_ANALYZED_SDK_NOT_INITIALIZED,
    NOT_ANALYZED_INITIALIZATION_IN_PROGRESS,
    NOT_ANALYZED_POLICY_UNAVAILABLE,
    AD_VALIDATED_ON_DISPLAY
}

package com.mibefen.sdk.engine.mediators

/** The outcome of the SDK's analysis of one ad, as the publisher's analyze listener hears it. */
enum class AdAnalysisResult {
    AD_ANALYZED_ON_LOAD,
    BLOCKED_BEFORE_AD_DISPLAY,
    BLOCKED_AFTER_AD_DISPLAY,
    INCIDENT_REPORT,
    CLICKS_THRESHOLD_WILL_EXECUTE,
    TIME_LIMIT_WILL_EXECUTE,
    NOT_ANALYZED_SDK_NOT_INITIALIZED,
    NOT_ANALYZED_INITIALIZATION_IN_PROGRESS,
    NOT_ANALYZED_POLICY_UNAVAILABLE
}

package com.mibefen.sdk.engine

/** What the SDK knows of an ad, from least to most settled. */
enum class AdStateResult {
    UNKNOWN,
    VERIFIED,
    BLOCKED
}

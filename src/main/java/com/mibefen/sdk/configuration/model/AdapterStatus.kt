package com.mibefen.sdk.configuration.model

/** Whether an ad network's adapter runs a version the SDK supports. */
enum class AdapterStatus {
    COMPLETE,
    VERSION_MISMATCH
}

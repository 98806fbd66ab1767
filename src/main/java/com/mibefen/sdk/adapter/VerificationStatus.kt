package com.mibefen.sdk.adapter

/** Whether the verification of an ad waits for its adapter's diagnosis before it answers. */
enum class VerificationStatus {
    DO_NOT_WAIT,
    WAIT_FOR_DIAGNOSING
}

package com.mibefen.sdk.configuration

/** The publisher's settings for the SDK. */
class AHSdkConfiguration(private val muteAd: Boolean = false) {
    fun isMuteAd(): Boolean = muteAd
}

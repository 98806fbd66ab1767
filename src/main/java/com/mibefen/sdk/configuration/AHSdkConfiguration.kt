package com.mibefen.sdk.configuration

/** The publisher's settings for the SDK. */
class AHSdkConfiguration(private val muteAd: Boolean = false, private val debug: Debug? = null) {
    fun isMuteAd(): Boolean = muteAd

    fun getDebug(): Debug? = debug

    /** The publisher's debug section. */
    class Debug(val isDebug: Boolean)
}

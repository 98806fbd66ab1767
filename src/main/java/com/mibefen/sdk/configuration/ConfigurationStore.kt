package com.mibefen.sdk.configuration

/** The SDK's stored copy of a publisher configuration; none is stored unless one is put here. */
object ConfigurationStore {
    @Volatile
    private var configuration: AHSdkConfiguration? = null

    fun getConfiguration(): AHSdkConfiguration? = configuration
}

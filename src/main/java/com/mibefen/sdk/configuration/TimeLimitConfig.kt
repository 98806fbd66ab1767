package com.mibefen.sdk.configuration

import com.mibefen.sdk.engine.adformat.AdFormat

/** A full-screen format's own time-limit settings: the least limit it keeps, in seconds. */
class TimeLimitConfig(val adFormat: AdFormat) {
    private var minimumTimeLimit = 0L

    fun appendConfig(minimumSeconds: Int): TimeLimitConfig {
        minimumTimeLimit = minimumSeconds.toLong()
        return this
    }

    fun getMinimumTimeLimit(): Long = minimumTimeLimit
}

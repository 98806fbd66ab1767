package com.mibefen.sdk.engine.features.limitfullscreenad.timelimit.highcpm

/** The high-CPM feature's values. */
class HighCpmData {
    /** The revenue at which an ad counts as high-CPM. */
    data class HighCpmLimit(val value: Double?)
}

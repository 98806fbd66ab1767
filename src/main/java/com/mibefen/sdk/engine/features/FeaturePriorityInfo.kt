package com.mibefen.sdk.engine.features

/**
 * Which source of a feature's rules wins: the lower value first (the integration dashboard's
 * always first). By default the publisher's rules come before the developer's and the A/B test's.
 */
data class FeaturePriorityInfo(
    val byCode: Int = 2,
    val byPui: Int = 1,
    val byABTesting: Int = 3,
)

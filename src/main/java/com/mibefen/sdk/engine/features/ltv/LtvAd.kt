package com.mibefen.sdk.engine.features.ltv

/** One impression's lifetime-value record: when it loaded, showed and closed, its clicks, revenue and blocks. */
data class LtvAd(
    val session_id: String,
    var imp_id: String = "",
    var creative_id: String? = null,
    var padf: Int? = null,
    var mediation: Int = -1,
    var mediation_ver: String = "",
    var ad_network: Int = -1,
    var ad_network_ver: String = "",
    var ad_loaded_ts: Long = -1L,
    var ad_display_ts: Long = -1L,
    var ad_close_ts: Long = -1L,
    var ad_clicks: Int = 0,
    var revenue: Double = 0.0,
    var precision: String? = null,
    var blocked_triggers: MutableSet<String> = HashSet(),
)

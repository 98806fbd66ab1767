package com.mibefen.sdk.engine.features.ltv

import p.haeg.adapter.JsonBuilder
import p.haeg.adapter.JsonNetworkConfig
import p.haeg.adapter.PrefixTextView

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
) : PrefixTextView {
    /** The record as the LTV report sends it; unset (-1) values are left out. */
    override fun toJSON(): JsonBuilder = JsonNetworkConfig()
        .putString("session_id", session_id).putString("imp_id", imp_id).putString("creative_id", creative_id)
        .putInt("padf", padf).putInt("mediation", mediation).putString("mediation_ver", mediation_ver)
        .putInt("ad_network", ad_network).putString("ad_network_ver", ad_network_ver)
        .putLong("ad_loaded_ts", ad_loaded_ts).putLong("ad_display_ts", ad_display_ts).putLong("ad_close_ts", ad_close_ts)
        .putInt("ad_clicks", ad_clicks).putDouble("revenue", revenue).putString("precision", precision)
        .putJsonArray("blocked_triggers", org.json.JSONArray(blocked_triggers.sorted()))
}

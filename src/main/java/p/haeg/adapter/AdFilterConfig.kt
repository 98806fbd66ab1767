package p.haeg.adapter

/** The ad filter config: the advertisers whose ads are filtered. */
class AdFilterConfig : StoredJsonConfig(CacheConfig("adv_filter.json", "adv_filter_last_update", "ge_adv_filter_exist")) {
    val advertisers: List<String>
        get() = currentConfig().optJSONArray("advertisers")?.let { array -> (0 until array.length()).map { array.optString(it) } } ?: emptyList()
}

package p.haeg.adapter

/** The block list: which detectors and ad behaviours the SDK acts on. */
class BlockListConfig : StoredJsonConfig(CacheConfig("bl.json", "bl_last_update", "ge_bl_exist")) {

    fun getDetectorsBlockedReset(): Boolean = currentConfig().optBoolean("detectorsBlockedReset", false)

    fun isAutoMuteAllowed(): Boolean = currentConfig().optBoolean("autoMuteAllowed", false)

    fun isMraidEnabled(): Boolean = currentConfig().optBoolean("mraidEnabled", false)

    /** The rule sources' priorities ("featurePriority": {"code", "pui", "abt"}); defaults where unset. */
    val featurePriorityInfo: com.mibefen.sdk.engine.features.FeaturePriorityInfo
        get() = currentConfig().optJSONObject("featurePriority").let { json ->
            val defaults = com.mibefen.sdk.engine.features.FeaturePriorityInfo()
            if (json == null) defaults else com.mibefen.sdk.engine.features.FeaturePriorityInfo(
                json.optInt("code", defaults.byCode), json.optInt("pui", defaults.byPui), json.optInt("abt", defaults.byABTesting)
            )
        }
}

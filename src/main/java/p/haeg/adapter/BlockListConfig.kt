package p.haeg.adapter

/** The block list: which detectors and ad behaviours the SDK acts on. */
class BlockListConfig : StoredJsonConfig(CacheConfig("bl.json", "bl_last_update", "ge_bl_exist")) {

    fun getDetectorsBlockedReset(): Boolean = currentConfig().optBoolean("detectorsBlockedReset", false)

    fun isAutoMuteAllowed(): Boolean = currentConfig().optBoolean("autoMuteAllowed", false)

    fun isMraidEnabled(): Boolean = currentConfig().optBoolean("mraidEnabled", false)
}

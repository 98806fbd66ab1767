package p.haeg.adapter

/**
 * Switches of the player-muting features, read from the SDK config's "playerMuter" section
 * ("e" for muting, "w" for the events wrapper); both are on when the section is missing.
 */
object FeatureFlags {
    fun isEnabled(): Boolean = AHConfig.sdkHolder.getJsonObject("playerMuter").optBoolean("e", true)

    val ENABLED: Boolean get() = isEnabled()

    fun isPlayerMuterEnabled(): Boolean =
        isEnabled() && AHConfig.sdkHolder.getJsonObject("playerMuter").optBoolean("w", true)
}

package p.haeg.adapter

/**
 * Mutes a player found in the loaded ad object, and clears its player on release.
 */
internal class QuietPlayerAdapter(
    playerParams: PlayerParams
) : PlayerExtractor(playerParams), AdLifecycle {

    override fun loadAd(any: Any?, callback: AdCallback) {
        if (FeatureFlags.isEnabled() && any != null) {
            // Mutes the player through its setIsQuiet method.
            ObjectFactory.findObjectWithMethod("setIsQuiet", any, 4)?.let { player ->
                try {
                    // Only the first method named setIsQuiet is called. Any exception is
                    // swallowed, so a failing call leaves the player unmuted.
                    player.javaClass.methods.filter { it.name == "setIsQuiet" }.firstOrNull()?.invoke(player, true)
                } catch (e: Exception) {
                }
            }
        }
    }

    override fun release() {
        super<PlayerExtractor>.release()
    }

}

/** The Pangle rewarded adapter's name for the same muter. */
internal typealias PlayerModel = QuietPlayerAdapter

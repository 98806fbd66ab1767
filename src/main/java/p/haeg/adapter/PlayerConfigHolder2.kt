package p.haeg.adapter

import com.mibefen.sdk.configuration.model.adnetworks.player.RefPlayerConfigBase

abstract class PlayerConfigHolder2  (private val playerParams: PlayerParams){

    var playerConfig: RefPlayerConfigBase = RefPlayerConfigBase()
        private set

    init {
        initialize()
    }

    /** Looks up the player config of the ad's network handler; kept as the default when none is found. */
    fun initialize() {
        try {
            val adSdkTarget =
                AdSdkRegistry.getInstance()
                    .getAdNetworkHandler(playerParams.adSdk, playerParams.adFormat)
            if (adSdkTarget is PlayerConfigHolder) {
                val targetPlayerConfig = adSdkTarget
                    .findPlayerConfig(playerParams.adDataType, playerParams.playerConfigOwner)

                if (targetPlayerConfig != null) {
                    playerConfig = targetPlayerConfig
                }
            }
        } catch (e: Exception) {
            ErrorLogger.log(e)
        }
    }

    /** Registers this muter with the SDK's registry of muters. */
    fun registerPlayer() {
        SdkRegistry.instance.register(this)
    }

    fun init() = registerPlayer()

}

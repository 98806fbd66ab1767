package p.haeg.adapter

import com.mibefen.sdk.configuration.model.adnetworks.player.PlayerConfigOwner
import com.mibefen.sdk.configuration.model.adnetworks.player.RefPlayerConfigBase
import com.mibefen.sdk.engine.adformat.AdDataType

/**
 * The Prebid config of one ad: the registry's entry for the ad's mediation and format, read once
 * and kept until reset. Without an entry the config is empty.
 */
internal class ConfigHelper(private val adNetworkParams: AdNetworkParams) {
    private var entry: BannerAdapterInterface? = null

    private fun entry(): BannerAdapterInterface? = entry ?: (AdSdkRegistry.getInstance().getConfig(
        adNetworkParams.mediatorExtraData.mediatorSdk,
        adNetworkParams.mediatorExtraData.adFormat
    ) as? BannerAdapterInterface).also { entry = it }

    fun getConfig(): PrebidConfig = entry()?.delegateConfig ?: PrebidConfig()

    fun getPlayerConfig(adDataType: AdDataType, playerConfigOwner: PlayerConfigOwner): RefPlayerConfigBase? =
        entry()?.getPlayerConfig(adDataType, playerConfigOwner)

    /** The next read looks the entry up again. */
    fun reset() {
        entry = null
    }

    fun release() = reset()
}

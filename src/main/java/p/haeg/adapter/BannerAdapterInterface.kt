package p.haeg.adapter

import com.mibefen.sdk.configuration.model.adnetworks.player.PlayerConfigOwner
import com.mibefen.sdk.configuration.model.adnetworks.player.RefPlayerConfigBase
import com.mibefen.sdk.engine.adformat.AdDataType

/**
 * Gives the Prebid config of a mediation's ad format (the registry's entry for the mediation and
 * format) and its player configs per data type and owner.
 */
internal interface BannerAdapterInterface {
    val delegateConfig: PrebidConfig

    fun getPlayerConfig(adDataType: AdDataType, playerConfigOwner: PlayerConfigOwner): RefPlayerConfigBase? = null
}

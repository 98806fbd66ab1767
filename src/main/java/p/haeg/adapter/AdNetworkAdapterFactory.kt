/*
 * Builds a HyBid banner adapter for each set of ad network parameters, each given the same
 * optional banner config.
 */
package p.haeg.adapter

internal class AdNetworkAdapterFactory(private val bannerConfig: BannerJsonConfig?) : AdNetworkFactory3 {
    override fun createAdapter(adNetworkParams: AdNetworkParams): AdEventListener4 {
        return HyBidBannerAdapter(adNetworkParams, bannerConfig)
    }
}

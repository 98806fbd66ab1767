package p.haeg.adapter

import com.mibefen.sdk.adapter.AdQualityAdNetworkProtocol
import com.mibefen.sdk.engine.AdSdk

internal class ViberAdNetwork : BaseAdapter2() {

    override val adSdk: AdSdk = AdSdk.VIBER_EXCHANGE

    /**
     * Uses the adNetworkVersion of the registered protocol, or "" when none is registered for
     * VIBER_EXCHANGE.
     */
    override fun getAdapterName(): String = SdkController.adNetworkProtocols.get(adSdk)?.let {
        (it as AdQualityAdNetworkProtocol).adNetworkVersion
    } ?: ""

    /**
     * Available only when the MibeFen VX adapter class is on the classpath.
     */
    override fun isSdkAvailable(): Boolean =
        ClassChecker.adapterClassExists("com.mibefen.adapter.vx.MibeFenVXAdapter")
}

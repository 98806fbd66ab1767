package p.haeg.adapter

import com.mibefen.sdk.engine.AdSdk
import com.mibefen.sdk.engine.adformat.AdFormat

internal class AdObjectSource(
    val params: AdNetworkParams
) : AdHolder<AdNetworkParams, Void>() {
    override fun createAdNetwork(): AdNetwork<AdNetworkParams, Void> {
        return AdViewFactory().create(params)
    }

    override fun resolveAdObject(): Any? {
        return when (params.mediatorExtraData.mediatorSdk) {
            AdSdk.MAX, AdSdk.ADMOB, AdSdk.GAM -> {
                AdObjectFactory.create(
                    params.loadedAd, AdFormat.BANNER,
                    ReflectionId.VUNGLE_BANNER_OBJECT
                )
            }
            else -> {
                params.loadedAd
            }
        }
    }

    override fun createAdParams(): AdNetworkParams {
        return params
    }

    override fun createAdData(): Void? {
        return null
    }
}

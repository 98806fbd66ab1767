/*
 * Gives an AdHolder2 everything it needs from one fixed AdNetworkParams: a handler made by
 * AdViewFactory, the same params returned unchanged, no ad data object, and an ad object chosen by
 * mediator.
 */
package p.haeg.adapter

import com.mibefen.sdk.engine.AdSdk
import com.mibefen.sdk.engine.adformat.AdFormat

internal class AdObjectSource(
    val params: AdNetworkParams
) : AdHolder2() {
    override fun createAdNetwork(): AdNetworkHandler {
        return AdViewFactory().create(params)
    }

    override fun resolveAdObject(): Any? {
        // For the three listed mediator SDKs, AdObjectFactory unwraps the loaded ad using the
        // banner reflection id. Any other mediator gets the loaded ad as it is.
        return when (params.mediatorExtraData.mediatorSdk) {
            AdSdk.MAX, AdSdk.ADMOB, AdSdk.GAM -> {
                AdObjectFactory.getAdObject(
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

    override fun createAdData(): AdEventListener3? {
        return null
    }
}

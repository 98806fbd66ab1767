/*
 * Adapts an AdNetworkParams to AdHolder2: handlers come from the factory, ad data is always null,
 * and the ad object depends on the mediator. Under MAX mediation it first looks up a bid response
 * from the loaded ad. It stores that response as adObject and sets rewarded by whether one was
 * found. In both cases the loaded ad itself is returned.
 */
package p.haeg.adapter

import com.mibefen.sdk.engine.AdSdk

class MaxAdNetwork(val adNetworkParams: AdNetworkParams) : AdHolder2() {

    override fun createAdNetwork(): AdNetworkHandler? {
        return MaxAdNetworkHandlerFactory().create(adNetworkParams)
    }

    override fun resolveAdObject(): Any? {
        return when (adNetworkParams.mediatorExtraData.mediatorSdk) {
            AdSdk.MAX -> loadBiddingToken()
            else -> adNetworkParams.loadedAd
        }
    }

    override fun createAdParams(): AdNetworkParams {
        return adNetworkParams
    }

    override fun createAdData(): Nothing? {
        return null
    }

    private fun loadBiddingToken(): Any? {
        val token = MaxResponseHelper.getBidResponse(adNetworkParams.loadedAd)
        if (token != null) {
            adNetworkParams.rewarded = true
            adNetworkParams.adObject = token
        } else {
            adNetworkParams.rewarded = false
            adNetworkParams.adObject = null
        }

        return adNetworkParams.loadedAd
    }
}

/** The factory MAX's network hands the resolved bid response to: the bid response's handler factory. */
typealias MaxAdNetworkHandlerFactory = AdHandlerFactory

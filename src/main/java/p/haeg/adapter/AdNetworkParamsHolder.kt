/*
 * Wraps one AdNetworkParams so the AdHolder2 hooks all return that same object, build the adapter
 * from it through AdapterFactory3, and pick the ad object to use.
 */
package p.haeg.adapter

import com.mibefen.sdk.engine.AdSdk

class AdNetworkParamsHolder(val adNetworkParams: AdNetworkParams) : AdHolder2(){
    override fun resolveAdObject(): Any? {
        // For MAX-mediated ads the stored ad object is first converted by MaxResponseHelper; every
        // other mediator gets it unchanged.
        return when(createAdParams().mediatorExtraData.mediatorSdk){
            AdSdk.MAX -> {
                prepareMaxParams()
            }
            else ->{
                createAdParams().adObject
            }
        }
    }

    override fun createAdParams(): AdNetworkParams {
        return adNetworkParams
    }

    override fun createAdNetwork(): AdNetworkHandler = AdapterFactory3().createAdapter(
        createAdParams()
    )

    override fun createAdData(): Nothing? {
        return null
    }

    fun prepareMaxParams(): Any? {
        // Overwrites adObject inside the shared params, so every later reader of adNetworkParams
        // sees the converted object.
        createAdParams().adObject = MaxResponseHelper.getBidResponse(createAdParams().adObject)
        return createAdParams().adObject

    }
}

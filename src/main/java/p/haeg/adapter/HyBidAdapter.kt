package p.haeg.adapter

import com.mibefen.sdk.engine.AdSdk
import com.mibefen.sdk.engine.adformat.AdFormat
import org.json.JSONObject
import unnamed.EmptyStringList

class HyBidAdapter(adNetworkParams: AdNetworkParams) :
    AdNetworkAdapter3(adNetworkParams, buildAdapter(adNetworkParams), true) {

    /**
     * Runs after the superclass constructor, so the feature manager built below already exists.
     */
    init {
        attachAd(
            adNetworkParams.adView,
            adNetworkParams.mediatorExtraData,
            null
        )
    }

    companion object HyBidAdapterFactory {
        /**
         * Lives in the companion because it runs as a superclass constructor argument, before any
         * instance state exists.
         */
        private fun buildAdapter(adNetworkParams: AdNetworkParams): FeatureManager {
            val config = adNetworkParams.eventBus
            val params = FeaturesParams(
                eventBus = config,
                coroutineScope = adNetworkParams.scope,
                adSdk = AdSdk.VUNGLE,
                displayActivityClassNameList = EmptyStringList.X,
                presentationAdFormat = AdFormat.BANNER,
                mediationSdk = adNetworkParams.mediatorExtraData.mediatorSdk,
                adUnitId = adNetworkParams.mediatorExtraData.adUnitId,
                playerMuter = NoOpPlayerMuter()
            )

            return FeatureManager(params)
        }
    }

    /**
     * Puts the ad's mediator data on the ad's data as a side effect, then returns the payload only when it is a
     * JSONObject, otherwise null.
     */
    override fun extractJsonData(data: Any): JSONObject? {
        (adWrapper as? VungleBannerAdResponse)?.mediatorExtraData?.let {
            updateAdInfo(it)
        }

        val hRsp = (adWrapper as? VungleBannerAdResponse)?.extractor
        return hRsp?.data as? JSONObject
    }

    override fun getNativeView(view: Any?): Nothing? {
        return null
    }

    override fun onAdLoaded(adNetworkView: Any?) {

    }

    /**
     * Does nothing when mediator data is null or the params' extractor is not a VungleBannerAdData. The response
     * is replaced later on the main thread, so it is not yet set when this returns.
     */
    override fun updateMediatorData(adView: Any?, mediatorExtraData: MediatorExtraData?) {
        mediatorExtraData?.let {
            val adm: VungleBannerAdData = adNetworkParams.extractor as? VungleBannerAdData ?: return
            ClassChecker.postOnMainThread {
                adWrapper = (VungleBannerAdResponse(
                    adView,
                    null,
                    adNetworkParams.mediatorExtraData,
                    AdFormat.BANNER,
                    adm,
                    adNetworkParams.eventBus
                ))
            }
        }
    }

    /**
     * Ignores both arguments and returns the stored ad data's payload.
     */
    override fun getAdContent(view: Any?, adContent: String?): Any? {
        return adNetworkParams.extractor?.data
    }
}

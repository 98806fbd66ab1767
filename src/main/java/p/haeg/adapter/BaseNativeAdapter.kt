package p.haeg.adapter

import com.mibefen.sdk.engine.adnetworks.inappbidding.InAppBidding
import org.json.JSONObject

/**
 * The SDK's hook into a native ad that a mediation (MAX) or a custom ad network hands the host: a
 * mediator whose start, [onAdLoaded], lets the subclass take the ad ([setNativeAd]), reads the
 * ad's JSON with [dataExtractor] from the extractor of the ad's wrapper and posts the ad's data
 * ([createDataTypeSetter]) to the features. The two parts are those of a holder's
 * [AdEventListener3]: the JSON reader and the ad's [AdPlayerState].
 */
abstract class BaseNativeAdapter<T : Any>(mediationParams: MediationParams) : BaseMediatorHandler<T>(mediationParams) {
    /** The host's in-app bidding the ad was won through, where it hands one. */
    var inAppBidding: InAppBidding? = mediationParams.inAppBidding

    /** The reader of the native ad's JSON. */
    var dataExtractor: AdDataExtractor3? = null

    /** The extractor whose data [dataExtractor] reads; the wrapper's when none is set. */
    var extractedValue: AdDataExtractor2<*>? = null

    /** The ad as the features see it: its network, ad unit, creative and extractor. */
    var nativeAdWrapper: AdPlayerState? = null

    /** The holder of the network's ad, where the host hands one. */
    var adHolder: AdHolder2? = null

    init {
        initialize()
    }

    /** The ad's own view; none by default. */
    open fun getNativeView(): Any? = null

    /** An object beside the ad; none by default. */
    open fun getExtraObject(): Any? = null

    abstract fun setNativeAd(nativeAd: T)

    abstract fun createDataTypeSetter(nativeAd: T, extractedData: JSONObject?): AdDataTypeSetter?

    /** The mediation loaded [ad]: the subclass takes it, its JSON is read, and its data goes to the features (ON_PARAMS_READY). */
    override fun onAdLoaded(ad: Any?) {
        @Suppress("UNCHECKED_CAST")
        val nativeAd = ad as? T ?: return
        onNewAdLoaded()
        setNativeAd(nativeAd)
        val json = dataExtractor?.let { it.extractJson(nativeAd, extractedValue ?: nativeAdWrapper?.extractor) ?: it.createEmptyJson(nativeAd) }
        val data = createDataTypeSetter(nativeAd, json) ?: return
        data.content = json
        eventBus.post(AdEventType.ON_PARAMS_READY, data)
    }

    /** The mediation served [nativeAd] through [adapterName]: its data names the network, the ad gets its verifier and its revenue goes on the bus. */
    fun bindMediatorData(nativeAd: T, data: MediatorExtraData, adapterName: String?) {
        AdResponseReporter.reportAdapterName(nativeAd, data, adapterName)
        updateAdInfo(nativeAd, data, adapterName)
        data.revenueJson?.let { eventBus.post(AdEventType.ON_REVENUE_EXTRACTED, it) }
    }

    /** Whether the held ad is the one [adapterName] served: with no holder there is nothing else to take. */
    fun matchesAdapter(holder: AdHolder2?, adapterName: String?): Boolean =
        holder == null || holder.createAdParams().mediatorExtraData.adNetworkName == adapterName
}

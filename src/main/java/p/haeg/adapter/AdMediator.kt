package p.haeg.adapter

import android.view.ViewGroup
import com.mibefen.sdk.engine.AdBlockReason
import com.mibefen.sdk.engine.AdSdk
import com.mibefen.sdk.engine.adformat.AdFormat
import com.mibefen.sdk.engine.listeners.AHListener
import com.mibefen.sdk.engine.mediators.AdAnalysisParameters
import kotlinx.coroutines.CoroutineScope
import p.haeg.adapter.AdNetworkController.AdNetworkControllerDefaults.analyzeParameters
import p.haeg.adapter.AdNetworkController.AdNetworkControllerDefaults.clearAdapter
import p.haeg.adapter.AdNetworkController.AdNetworkControllerDefaults.createAdNetworkParams
import p.haeg.adapter.AdNetworkController.AdNetworkControllerDefaults.fetchAdResult
import p.haeg.adapter.AdNetworkController.AdNetworkControllerDefaults.initAdapter
import p.haeg.adapter.AdNetworkController.AdNetworkControllerDefaults.loadAdWithRetries
import java.lang.ref.WeakReference

/**
 * The SDK's hook into one mediation SDK's ad (AdMob, GAM, LevelPlay, MAX, Prebid...). A subclass
 * hands its own load callback to the mediation SDK, puts its own full-screen callback on each
 * loaded ad and forwards every event to the publisher's. This base keeps what they share: the
 * publisher's objects from [MediationParams], the event bus the ad's events go to, the
 * [AdVerifier] of the loaded ad and the listener it hands out, and the blocking events a
 * subclass registers.
 */
abstract class AdMediator<T>(private val params: MediationParams) {
    @JvmField
    val coroutineScope: CoroutineScope = ScopeProvider.newScope

    @JvmField
    val eventBus: EventBus = EventBus(coroutineScope)

    /** The SDK's wrapper of the publisher's ad (an `AH*` class), held weakly. */
    @JvmField
    val adObjectRef: WeakReference<T> = WeakReference(params.adObject as T?)

    @JvmField
    val ahListener: AHListener? = params.ahListener

    @JvmField
    val mediationReporter: MediationReporter = MediationReporter()

    /** Events a subclass registers in [registerBlockingEvent]; collected on [eventBus]. */
    @JvmField
    val eventBusParams: MutableList<EventBusParams<*>> = ArrayList()

    @JvmField
    var adVerifier: AdVerifier? = null

    /** The verifier's listener; set by a subclass once verification is not skipped. */
    @JvmField
    var adEventListener: FullScreenAdListener? = null

    @JvmField
    var adUnitId: String? = null

    /** The ad the network loaded, held weakly, where a subclass takes it from the network's own callback. */
    @JvmField
    var adRef: WeakReference<*>? = null

    /** What the network-side adapter of the loaded ad reports through, and the runner of its analysis. */
    @JvmField
    val eventsBridge: InternalEventsBridge = InternalEventsBridge(null)

    /** The adapter reading the loaded ad on the network's side, where a subclass makes one; goes with the ad. */
    @JvmField
    var adNetwork: AdNetworkBaseHandler? = null

    @Volatile
    private var adBlocked = false

    private val blockedParams = EventBusParams<Any?>(AdEventType.ON_AD_BLOCKED) { data ->
        adBlocked = true
        onAdBlocked((data as? Array<*>)?.filterIsInstance<AdBlockReason>()?.toTypedArray())
    }

    /** Called by the subclass's constructor once its own fields are set. */
    fun initialize() {
        registerBlockingEvent()
        eventBusParams.add(blockedParams)
        eventBus.collectAll(eventBusParams)
    }

    /** The callback the mediation SDK is to load with. */
    open fun getLoadCallback(): Any? = null

    open fun createLoadCallback(): Any? = getLoadCallback()

    /** What the mediation tells about the loaded ad held by [adObject]. */
    abstract fun createAdInfo(adObject: T, callOrigin: String?, data: Any?): MediatorExtraData

    open fun registerBlockingEvent() {}

    /** Puts the subclass's full-screen callback on the loaded ad. */
    open fun attachCallbacks() {}

    /** The mediation SDK loaded [ad]; for subclasses that take it here rather than in their callback. */
    open fun onAdLoaded(ad: Any?) {}

    open fun onReset() {}

    open fun onDestroyed() {}

    open fun onAdBlocked(reasons: Array<AdBlockReason>?) {}

    /** A new ad arrived: what was kept of the previous one goes. */
    fun onNewAdLoaded() {
        adBlocked = false
        adVerifier?.release()
        adVerifier = null
        adEventListener = null
        adNetwork?.release()
        adNetwork = null
        mediationReporter.clearData()
        onReset()
    }

    /**
     * The loaded ad as the mediation served it: [adapterName] names the network's adapter. The ad
     * gets its verifier, which makes the network's adapter for it and verifies it.
     */
    fun updateAdInfo(ad: Any?, data: MediatorExtraData, adapterName: String?) {
        // The network that served the ad, where the mediator did not name it: its adapter's name read as an AdSdk.
        if (data.adNetworkSdk == AdSdk.NONE) AdResponseReporter.reportAdapterName(ad, data, adapterName) else if (data.adNetworkName == null) data.adNetworkName = adapterName
        adVerifier = AdVerifier(data, eventBus, coroutineScope, eventsBridge, params).also { verifier ->
            // As AdMobInterstitial runs it: a failure (an unreadable bid) is logged, not thrown at the mediation.
            BackgroundTask {
                ad?.let { verifier.setupAdProvider(it, data, adapterName) }
                adNetwork = verifier.adapterData?.adNetwork
            }.call()
        }
    }

    /** The params of the network adapter made for the loaded [ad]: its data, the adapter's name and this mediator's event bus. */
    fun createAdNetworkParams(ad: Any?, data: MediatorExtraData, adapterName: String?): AdNetworkParams =
        AdNetworkParams(null, data, ad, eventBus, ahListener).apply { adFormatName = adapterName.orEmpty() }

    /** True once the SDK blocked the current ad: its show failures are the SDK's, not the publisher's. */
    fun isAdBlocked(): Boolean = adBlocked

    /** True when the ad is not verified: it has no verifier. */
    fun isVerificationSkipped(verifier: AdVerifier?, adFormat: AdFormat): Boolean = verifier == null

    /** The publisher was told the ad loaded; the verifier posts it. */
    fun notifyAdLoaded() {
        adVerifier?.notifyAdLoaded()
    }

    fun setLastShown() {
        mediationReporter.loadedAt = System.currentTimeMillis()
    }

    fun onAdDisplayed() {
        mediationReporter.displayed = true
    }

    fun onAdDisplayFailed() {
        adEventListener = null
    }

    fun onAdClosed() {
        adEventListener = null
    }

    open fun release() {
        onDestroyed()
        eventBus.unregisterAll(eventBusParams)
        eventBusParams.clear()
        adVerifier?.release()
        adVerifier = null
        adEventListener = null
        adNetwork?.release()
        adNetwork = null
        adObjectRef.clear()
        eventBus.releaseResources()
        ScopeProvider.cancelScope(coroutineScope)
    }

    open fun destroy() {
        release()
    }
}

/** The events of a full-screen ad as the SDK's verifier takes them. */
interface FullScreenAdListener {
    fun onAdClicked()

    fun onAdClosed()

    fun onAdShowed(adData: Any?)

    /** The user came back to the app from the ad (a banner's click-through). */
    fun onReturnedToApp(adView: Any?) {}

    /** The ad's show is over: nothing more is to be tracked. */
    fun onStop() {}
}

/**
 * The SDK's hold on one loaded mediated ad, its [AdNetworkController]: its data, the network's
 * adapter made for it, its verification (the result goes to the SDK's ad cache), the features
 * watching it, and the listener that turns the ad's events into [AdEventType] events carrying
 * that data. The bus, scope and runner are its mediator's.
 */
class AdVerifier(
    private var adData: MediatorExtraData?,
    override val eventBus: EventBus,
    override val coroutineScope: CoroutineScope,
    override val adRunner: AdRunner?,
    mediationParams: MediationParams?,
) : AdNetworkController<Any?> {
    override var mediationAdapter: MediationAdapter? = mediationParams?.let { MediationAdapter(it) }
    override var analysisParameters: AdAnalysisParameters? = null
    override var adLoader: AdLoader<Any?>? = null
    override var adHolder: AdHolder? = DataEnricherHolder()
    override var adapterData: AdapterData? = null
    override var adapterEvent: FeatureManager? = null

    override fun requestAd(ad: Any, mediatorExtraData: MediatorExtraData, adNetworkAdapterName: String?): AdNetworkParams =
        createAdNetworkParams(ad, mediatorExtraData, adNetworkAdapterName)

    /**
     * Checks the ad's network (a version mismatch is reported; a failed check stops here), makes the network's adapter of [ad]
     * (its features are the ad's, else the controller's own), verifies the ad and keeps the result
     * where the SDK answers for it.
     */
    override fun setupAdProvider(ad: Any, mediatorExtraData: MediatorExtraData, adAdapterName: String?) {
        val bannerView = mediatorExtraData.adView as? ViewGroup
        analysisParameters = with(mediatorExtraData) {
            AdAnalysisParameters(ad, adFormat, adNetworkSdk, adUnitId.orEmpty(), placementId ?: adUnitId, null, null, creativeId, null)
        }.also { if (analyzeParameters(it) != null) return }
        loadAdWithRetries(ad, mediatorExtraData, adAdapterName)
        adapterEvent = adapterData?.adNetwork?.featureManager
        initAdapter()
        fetchAdResult()?.let { result ->
            MibeFenInternal.getAdCache().add(AdCacheEntry(ad, mediatorExtraData.adFormat, mediatorExtraData.adUnitId, result, bannerView))
        }
    }

    override fun prepareLoad() {}

    override fun resetState() = clearAdapter()

    /** A mediated ad is loaded by its mediation; nothing is loaded into a container here. */
    override fun loadAd(container: Any?, callback: AdCallback) {}

    fun getAdData(): MediatorExtraData? = adData

    fun createEventListener(): FullScreenAdListener = object : FullScreenAdListener {
        override fun onAdClicked() = eventBus.post(AdEventType.ON_AD_CLICKED, adData)

        override fun onAdClosed() = eventBus.post(AdEventType.ON_AD_CLOSED, adData)

        override fun onAdShowed(adData: Any?) = eventBus.post(AdEventType.ON_AD_DISPLAYED, adData)
    }

    fun notifyAdLoaded() {
        eventBus.post(AdEventType.ON_AD_LOADED, adData)
    }

    /** The ad's adapter and features go; the mediator's bus and runner stay for its next ad. */
    override fun release() {
        adLoader?.release()
        adLoader = null
        adapterEvent?.release()
        adapterEvent = null
        clearAdapter()
        mediationAdapter?.release()
        mediationAdapter = null
        adData = null
    }
}

/** What a mediator keeps of its ad's display and of an ad it could not verify. */
class MediationReporter {
    var loadedAt: Long = 0L
    var displayed = false
    var notVerifiedReason: com.mibefen.sdk.adapter.DirectMediationAdNotVerifyReason? = null

    fun onFullScreenShown() {
        displayed = true
    }

    fun reportNotVerified(
        adObject: Any?,
        adFormat: AdFormat,
        adSdk: com.mibefen.sdk.engine.AdSdk,
        adUnitId: String?,
        reason: com.mibefen.sdk.adapter.DirectMediationAdNotVerifyReason,
        listener: AHListener?,
    ) {
        notVerifiedReason = reason
    }

    fun clearData() {
        displayed = false
        notVerifiedReason = null
    }
}

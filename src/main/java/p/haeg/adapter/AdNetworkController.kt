/*
 * Gives an ad-network controller's shared behaviour as extension functions on the interface, all
 * of which work only through its mutable properties (mediation adapter, analysis parameters,
 * loader, holder, adapter data, feature manager) and its event bus and runner. A load goes through
 * loadAdWithRetries, which calls the implementer's requestAd and resetState and follows redirects
 * until adapterData settles. Analysis stores the parameters and hands a notifier to the runner,
 * and initAdapter later reads the SDK from those stored parameters. Teardown runs through
 * destroyAll, which stops the runner, releases the bus, feature manager and loader, and nulls the
 * fields, either directly, through destroy, or after the closed event is posted.
 */
package p.haeg.adapter

import android.text.TextUtils
import com.mibefen.sdk.configuration.model.AdapterStatus
import com.mibefen.sdk.engine.AdResult
import com.mibefen.sdk.engine.AdSdk
import com.mibefen.sdk.engine.AdStateResult
import com.mibefen.sdk.engine.adformat.AdFormat
import com.mibefen.sdk.engine.mediators.AHAnalyzeListener
import com.mibefen.sdk.engine.mediators.AdAnalysisParameters
import com.mibefen.sdk.engine.mediators.AdAnalysisResult
import kotlinx.coroutines.CoroutineScope
import unnamed.EmptyStringList

/**
 * Controller-side contract for an ad-network adapter: covers ad loading, ad data, analysis,
 * event handling, and cleanup.
 */
interface AdNetworkController<T> : AdLifecycle {

    /**
     * Read by createAdNetworkParams for network config and details and by initAdapter for the
     * mediator SDK; null there yields null config and AdSdk.NONE.
     */
    var mediationAdapter: MediationAdapter?
    var analysisParameters: AdAnalysisParameters?
    var adLoader: AdLoader<T>?
    var adHolder: AdHolder?
    var adapterData: AdapterData?
    var adapterEvent: FeatureManager?
    val eventBus: EventBus
    /**
     * Nullable, so analyzeAd, destroyAll and loaders built here simply skip runner work when it is
     * absent.
     */
    val adRunner: AdRunner?
    val coroutineScope: CoroutineScope

    /**
     * Called once per attempt by loadAdWithRetries with the adapter name of that attempt; its
     * result is turned into adapterData.
     */
    fun requestAd(ad: Any, mediatorExtraData: MediatorExtraData, adNetworkAdapterName: String?): AdNetworkParams

    fun setupAdProvider(ad: Any, mediatorExtraData: MediatorExtraData, adAdapterName: String? = null)

    /**
     * Run first in onAdLoaded, before adapterData is read and the loaded event is posted.
     */
    fun prepareLoad()

    /**
     * Called before each load attempt and during destroyAll, so it must tolerate repeated calls.
     */
    fun resetState()

    object AdNetworkControllerDefaults {

        fun <T> AdNetworkController<T>.clearAdapter() {
            adapterData?.release()
            adapterData = null
        }

        // Stops the runner before releasing the bus and the feature manager, then drops loader,
        // holder, parameters and mediation adapter, so later calls such as getAdResult see null
        // fields.
        fun <T> AdNetworkController<T>.destroyAll() {
            adRunner?.stop()
            eventBus.releaseResources()
            adapterEvent?.release()
            adapterEvent = null
            adLoader?.release()
            adLoader = null
            adHolder = null
            resetState()
            analysisParameters = null
            mediationAdapter = null
            eventBus.releaseResources()
        }

        fun <T> AdNetworkController<T>.destroy() {
            destroyAll()
        }

        fun <T> AdNetworkController<T>.onAdStarted() {}

        fun <T> AdNetworkController<T>.onAdAttached(ad: Any?) {}

        // A failed load stops the loader the same way a successful one does.
        fun <T> AdNetworkController<T>.onAdLoadFailed() {
            adLoader?.stopAd()
        }

        fun <T> AdNetworkController<T>.onAdLoadSucceeded() {
            adLoader?.stopAd()
        }

        // The parameters are stored before the runner starts, so initAdapter and other readers see
        // the SDK of this analysis; with no runner only the parameters are stored and the listener
        // is never notified.
        fun <T> AdNetworkController<T>.analyzeAd(adDataParams: AdAnalysisParameters, listener: AHAnalyzeListener?) {
            analysisParameters = adDataParams
            adRunner?.apply {
                analyze(
                    AdAnalysisNotifier(
                        analyzeListener = listener,
                    ),
                )
            }
        }

        fun <T> AdNetworkController<T>.notifyAdClosed() {
            eventBus.post(AdEventType.ON_AD_CLOSED, true)
            // destroyAll is not called directly but handed to syncEventProcessing for
            // ON_AD_CLOSED, after the closed event has been posted.
            eventBus.syncEventProcessing(arrayOf(AdEventType.ON_AD_CLOSED)) { destroyAll() }
        }

        // Checks run in a fixed order and the first failure wins: a null or empty unit id gives
        // MISSING_AD_NETWORK_UNIT_ID even for an unsupported SDK; null means all three checks
        // passed.
        fun <T> AdNetworkController<T>.analyzeParameters(adParameters: AdAnalysisParameters): AdAnalysisResult? {
            val adNetworkUnitId = adParameters.adNetworkUnitId
            if (TextUtils.isEmpty(adNetworkUnitId)) {
                return AdAnalysisResult.MISSING_AD_NETWORK_UNIT_ID
            }

            val adNetworkSdk = adParameters.adNetworkSdk
            if (!AdSdkRegistry.getInstance().isSupported(adNetworkSdk)) {
                return AdAnalysisResult.UNSUPPORTED_AD_NETWORK
            }

            val adapterStatus = AdNetworkRegistry.getAdapterStatus(adNetworkSdk)
            if (adapterStatus == AdapterStatus.VERSION_MISMATCH) {
                // Only the version-mismatch case is reported before returning.
                UanManager.reportVersionMismatch(adNetworkSdk, adParameters.adFormat)
                return AdAnalysisResult.VERSION_MISMATCH
            }

            return null
        }

        fun <T> AdNetworkController<T>.loadAdWithRetries(
            ad: Any,
            mediatorExtraData: MediatorExtraData,
            adapterName: String?,
        ) {
            var currentAdapterName = adapterName
            var redirectRenderer: AdRedirect? = null
            var attempt = 1
            // Bounds the redirect chain: with redirects A to B to C, attempt 1 uses the caller's
            // name, attempt 2 uses B with A's renderer, attempt 3 uses C; after five redirects the
            // loop ends with the fifth adapterData kept.
            val maxAttempts = 5

            while (attempt <= maxAttempts) {
                resetState()
                val params = requestAd(ad, mediatorExtraData, currentAdapterName)
                // The renderer found on the previous attempt goes into the next request; on the
                // first attempt it is null.
                params.renderer = redirectRenderer
                adapterData = AdapterDataFactory.create(params)
                redirectRenderer = RedirectResolver.resolve(adapterData)
                if (redirectRenderer == null || !redirectRenderer.isRedirect()) {
                    break
                }
                // After a redirect the mediator SDK is cleared to NONE for every later attempt.
                mediatorExtraData.updateMediatorSdk(AdSdk.NONE)
                currentAdapterName = redirectRenderer.redirectAdapterName()
                attempt++
            }
        }

        fun <T> AdNetworkController<T>.createAdNetworkParams(
            ad: Any,
            mediatorExtraData: MediatorExtraData,
            adapterName: String?,
        ): AdNetworkParams =
            AdNetworkParams(
                adRunner,
                mediatorExtraData,
                ad,
                eventBus,
                mediationAdapter?.adNetworkConfig(),
                mediationAdapter?.adNetworkDetails(),
            ).apply {
                // A null adapter name becomes an empty format name.
                adFormatName = adapterName ?: ""
            }

        fun <T> AdNetworkController<T>.initAdapter() {
            // Repeat calls keep the first FeatureManager; only destroyAll clears it so a new one
            // can be built.
            if (adapterEvent != null) return
            adapterEvent =
                FeatureManager(
                    FeaturesParams(
                        eventBus = eventBus,
                        coroutineScope = coroutineScope,
                        adSdk = analysisParameters?.adNetworkSdk ?: AdSdk.NONE,
                        displayActivityClassNameList = EmptyStringList.X,
                        presentationAdFormat = AdFormat.NATIVE,
                        mediationSdk = mediationAdapter?.mediatorSdk() ?: AdSdk.NONE,
                        adUnitId = null,
                    ),
                )
        }

        // Without a loader, for example after destroyAll, the result is UNKNOWN rather than null.
        fun <T> AdNetworkController<T>.getAdResult(): AdResult = adLoader?.getAdResult() ?: AdResult(AdStateResult.UNKNOWN)

        fun <T> AdNetworkController<T>.onAdLoaded(ad: T) {
            prepareLoad()

            val adData = adapterData?.adData
            if (adData != null && adData.content() != null) {
                // Loaded content is not acted on here.
            }
            eventBus.post(AdEventType.ON_AD_LOADED, ad)
        }

        fun <T> AdNetworkController<T>.resolveMissingAdapter(): Nothing? {
            return null
        }

        fun <T> AdNetworkController<T>.resolveMissingLoader(): Nothing? = null

        fun <T> AdNetworkController<T>.fetchAdResult(): AdResult? {
            // A new loader is built on every call from the current adapterData; when adapterData
            // is null both its data and params are null.
            adLoader = AdLoader(
                adapterData?.adData,
                adapterData?.createAdParams(),
                adHolder,
                eventBus,
                null,
                adRunner,
            )
            return adLoader?.verifyAd()
        }

        // True before loadAdWithRetries has run and after clearAdapter.
        fun <T> AdNetworkController<T>.isAdapterMissing(): Boolean = adapterData == null
    }
}

/** The verification of one ad, as the controller loads it. */
typealias AdLoader<T> = AdVerificationController<T>

/** The bridge of one ad's events that also runs its analysis for the publisher's listener. */
typealias AdRunner = InternalEventsBridge

/** Where an ad's rendering went: the header-bidding adapter it was redirected to. */
typealias AdRedirect = RedirectionData

/*
 * Sits between the LevelPlay interstitial SDK and the publisher's listener: the inner
 * InterstitialEventListener receives each SDK callback, does verification work and then forwards
 * the call to publisherListener. On load or info change, the ad info is stored in currentAdInfo,
 * and processWinnerAdNetwork launches a cancellable coroutine. That coroutine builds
 * MediatorExtraData, updates the ad info and, unless verification is skipped, notifies adVerifier.
 * When SdkController reports a not-verify reason, callbacks go straight to the publisher.
 * adDisplayed gates close forwarding and the reflective call on ad block, and onReset and release
 * cancel the pending loadJob.
 */
package p.haeg.adapter

import com.mibefen.sdk.engine.AdBlockReason
import com.mibefen.sdk.engine.AdSdk
import com.mibefen.sdk.engine.adformat.AdFormat
import com.unity3d.mediation.LevelPlayAdError
import com.unity3d.mediation.LevelPlayAdInfo
import com.unity3d.mediation.interstitial.LevelPlayInterstitialAd
import com.unity3d.mediation.interstitial.LevelPlayInterstitialAdListener
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch

class LevelPlayInterstitialMediator(mediationParams: MediationParams) :
    AdMediator<LevelPlayInterstitialAd>(mediationParams) {

    /**
     * Last info from onAdLoaded or onAdInfoChanged; isSameAdNetwork compares against it, and
     * onReset clears it.
     */
    private var currentAdInfo: LevelPlayAdInfo? = null
    private var publisherListener: LevelPlayInterstitialAdListener? = null
    /**
     * Set only in handleDisplayed and cleared in onReset; while true, onAdBlocked skips its
     * reflective call and onAdClosed is forwarded.
     */
    private val adDisplayed = AtomicBoolean(false)
    /**
     * Job of the latest processWinnerAdNetwork call; a newer call overwrites it without cancelling
     * the earlier job.
     */
    private var loadJob: Job? = null

    /**
     * Null when the registry has no config or returns another type, because of the safe cast;
     * invokeAdInfoMethod then uses its default md value.
     */
    private var adapter: AdNetworkConfigs? = null

    // assigned at the end of init, after initialize() has run
    private val listenerWrapper: InterstitialEventListener

    init {
        loadNetworkConfig()

        LevelPlayMediationObserver.start(
            coroutineScope, eventBus, adObjectRef.get()?.adUnitId
        )
        LevelPlayAdapterHelper.prepare(AdFormat.INTERSTITIAL)
        // The hard cast throws ClassCastException if the publisher passed a listener of another
        // type.
        publisherListener = mediationParams.adListener as LevelPlayInterstitialAdListener
        initialize()
        listenerWrapper = InterstitialEventListener()
    }

    override fun onDestroyed() {
        // do nothing
    }

    override fun attachCallbacks() {
        // do nothing
    }

    fun onShowEnded() {
        // do nothing
    }

    /**
     * Refreshes only the network config and helper state; the publisher listener and wrapper from
     * init are kept.
     */
    fun onReload() {
        loadNetworkConfig()
        LevelPlayAdapterHelper.prepare(AdFormat.INTERSTITIAL)
    }

    override fun onAdBlocked(adBlockReasons: Array<AdBlockReason>?) {
        super.onAdBlocked(adBlockReasons)
        // Once the ad has been shown, only super handles the block; before that, the ad info
        // method is invoked reflectively.
        if (adDisplayed.get()) return
        invokeAdInfoMethod()
    }

    override fun release() {
        super.release()
        cancelLoadJob()
    }

    /**
     * createLoadCallback delegates here, so both return the same listenerWrapper instance.
     */
    override fun getLoadCallback(): LevelPlayInterstitialAdListener =
        listenerWrapper

    override fun createLoadCallback(): LevelPlayInterstitialAdListener = getLoadCallback()

    private fun loadNetworkConfig() {
        adapter = AdSdkRegistry.getInstance().getConfig(
            AdSdk.LEVELPLAY,
            AdFormat.INTERSTITIAL
        ) as? AdNetworkConfigs
    }

    override fun onReset() {
        // The job is cancelled before super.onReset, so its ensureActive checks stop it before it
        // updates ad info for an ad that was reset.
        cancelLoadJob()
        super.onReset()
        adDisplayed.set(false)
        currentAdInfo = null
    }

    /**
     * Uses ObjectFactory to find an object holding LevelPlayAdInfo that is reachable from the
     * current ad. It then calls, on that object's parent, a no-argument method whose name comes
     * from LevelPlayAdapterHelper. getDeclaredMethod searches only the parent's own class, not its
     * superclasses, and throws NoSuchMethodException if the name is absent; isAccessible allows a
     * private method.
     */
    fun invokeAdInfoMethod() {
        runSafely {
            val adView = adObjectRef.get()
            val md = adapter?.expirationObj?.md ?: 3
            val adInfoField = ObjectFactory.findResult(
                ReflectionId.LEVELPLAY_INFO,
                LevelPlayAdInfo::class.java,
                adView,
                md
            )
            val parent = adInfoField?.parent
            val targetField =
                parent?.javaClass?.getDeclaredMethod(LevelPlayAdapterHelper.getAdInfoMethodName())
            targetField?.isAccessible = true
            targetField?.invoke(parent)
        }
    }

    /**
     * Does work only when the displayed info's network equals currentAdInfo's; otherwise the job
     * ends with no effect. Each ensureActive throws CancellationException once cancelLoadJob has
     * run, so a reset between steps skips the later updates and the verifier notification. Returns
     * the loadJob field, which processAdInfo waits on.
     */
    fun processWinnerAdNetwork(adInfoOnDisplay: LevelPlayAdInfo): Job? {
        runSafely {
            loadJob = coroutineScope.launch {
                // Shadows the mediator's coroutineScope property, so the ensureActive calls below
                // check this launched job.
                val coroutineScope = this
                if (isSameAdNetwork(adInfoOnDisplay)) {
                    coroutineScope.ensureActive()
                    val adNetwork: String = adInfoOnDisplay.adNetwork
                    val currentAdReference = adObjectRef.get()

                    // A local value, not the field; it is null if the ad reference was cleared,
                    // and then updateAdInfo is skipped.
                    val currentAdInfo = currentAdReference?.let { adView ->
                        createAdInfo(adView, null, null).apply {
                            instanceId = adInfoOnDisplay.instanceId
                            creativeId = LevelPlayAdapterHelper.creativeId(adInfoOnDisplay)
                        }
                    }
                    coroutineScope.coroutineContext.ensureActive()

                    currentAdInfo?.let { updateAdInfo(adObjectRef.get(), it, adNetwork) }
                    coroutineScope.coroutineContext.ensureActive()

                    // adEventListener is replaced by a new one from adVerifier, and notifyAdLoaded
                    // fires only if the verifier produced a listener.
                    if (isVerificationSkipped(adVerifier, AdFormat.INTERSTITIAL).not()) {
                        adVerifier?.let { adDataHolder ->
                            adEventListener = adDataHolder.createEventListener()
                            if (adEventListener != null) {
                                adDataHolder.notifyAdLoaded()
                            }
                        }
                    }
                }
            }
        }
        return loadJob
    }

    /**
     * Ignores creativeId and excludedData; its side effect is copying the ad unit id into
     * adUnitId.
     */
    override fun createAdInfo(
        view: LevelPlayInterstitialAd,
        creativeId: String?,
        excludedData: Any?
    ): MediatorExtraData {
        adUnitId = view.adUnitId
        return MediatorExtraData(
            AdSdk.LEVELPLAY,
            view,
            AdFormat.INTERSTITIAL,
            adUnitId
        )
    }

    fun isSameAdNetwork(adInfoOnDisplay: LevelPlayAdInfo): Boolean =
        adInfoOnDisplay.adNetwork == currentAdInfo?.adNetwork

    private fun cancelLoadJob() {
        loadJob?.cancel()
        loadJob = null
    }

    inner class InterstitialEventListener : LevelPlayInterstitialAdListener {

        override fun onAdClicked(adInfo: LevelPlayAdInfo) {
            adEventListener?.onAdClicked()
            publisherListener?.onAdClicked(adInfo)
        }

        /**
         * With a not-verify reason, the close is forwarded at once. Otherwise it is forwarded only
         * if adDisplayed is true, after the eventBus has processed the listed events, on the main
         * dispatcher, with the publisher called before the mediator's own onAdClosed.
         */
        override fun onAdClosed(adInfo: LevelPlayAdInfo) {
            val reason = SdkController.getNotVerifyReason()
            if (reason != null) {
                publisherListener?.onAdClosed(adInfo)
                return
            }

            if (adDisplayed.get()) {
                adEventListener?.onAdClosed()
                eventBus.syncEventProcessing(
                    arrayOf(
                        AdEventType.ON_FULLSCREEN_AD_EXCEEDED_LIMIT_DURATION,
                        AdEventType.ON_FULLSCREEN_AD_EXCEEDED_CLICK_THRESHOLD,
                        AdEventType.ON_AD_BLOCKED,
                        AdEventType.ON_AD_CLOSED
                    )
                ) {
                    coroutineScope.launch(Dispatchers.Main) {
                        publisherListener?.onAdClosed(adInfo)
                        this@LevelPlayInterstitialMediator.onAdClosed()
                    }
                }
            }
        }

        override fun onAdDisplayFailed(error: LevelPlayAdError, adInfo: LevelPlayAdInfo) {
            // Display failures are swallowed while the ad is blocked.
            if (isAdBlocked()) return
            publisherListener?.onAdDisplayFailed(error, adInfo)
            this@LevelPlayInterstitialMediator.onAdDisplayFailed()
        }

        /**
         * An unverified ad, or a present verifier with a matching network, marks the display at
         * once; otherwise processAdInfo delays handleDisplayed until winner processing ends.
         */
        override fun onAdDisplayed(adInfo: LevelPlayAdInfo) {
            val reason = SdkController.getNotVerifyReason()
            if (reason != null) {
                handleDisplayed(adInfo)
                return
            }

            if (adVerifier != null && isSameAdNetwork(adInfo)) {
                handleDisplayed(adInfo)
                return
            }

            processAdInfo(adInfo)
        }

        override fun onAdInfoChanged(adInfo: LevelPlayAdInfo) {
            // onNewAdLoaded nulls currentAdInfo, so the new info is stored after it.
            onNewAdLoaded()
            currentAdInfo = adInfo

            val reason = SdkController.getNotVerifyReason()
            if (reason != null) {
                publisherListener?.onAdInfoChanged(adInfo)
                return
            }

            // currentAdInfo was just set to adInfo, so the network check in the job matches unless
            // another callback replaces it before the coroutine runs.
            processWinnerAdNetwork(adInfo)
            publisherListener?.onAdInfoChanged(adInfo)
        }

        override fun onAdLoadFailed(error: LevelPlayAdError) {
            publisherListener?.onAdLoadFailed(error)
        }


        override fun onAdLoaded(adInfo: LevelPlayAdInfo) {
            onNewAdLoaded()

            val reason = SdkController.getNotVerifyReason()
            if (reason != null) {
                // Unverified loads still reach the publisher through onDisplayTimeout, are
                // reported with AdSdk.NONE and leave currentAdInfo unset.
                onDisplayTimeout(adInfo)
                mediationReporter.reportNotVerified(
                    adObjectRef.get(),
                    AdFormat.INTERSTITIAL,
                    AdSdk.NONE,
                    adInfo.adUnitId,
                    reason,
                    ahListener
                )
                return
            }

            currentAdInfo = adInfo
            processWinnerAdNetwork(adInfo)
            // The publisher gets onAdLoaded right away, without waiting for loadJob.
            onDisplayTimeout(adInfo)
        }

        private fun handleDisplayed(adInfo: LevelPlayAdInfo) {
            // The flag is set before forwarding, so a block or close that arrives during the
            // forward sees the ad as displayed.
            adDisplayed.set(true)
            mediationReporter.onFullScreenShown()
            adEventListener?.onAdShowed(adObjectRef.get())
            publisherListener?.onAdDisplayed(adInfo)
            this@LevelPlayInterstitialMediator.onAdDisplayed()
        }

        private fun processAdInfo(adInfo: LevelPlayAdInfo) {
            try {
                onNewAdLoaded()
                val loadJob = processWinnerAdNetwork(adInfo)

                // invokeOnCompletion fires on a normal finish and on cancellation, and at once if
                // the job has already ended, so the display is still reported after a cancelled
                // job.
                loadJob?.invokeOnCompletion {
                    coroutineScope.launch(Dispatchers.Main) {
                        handleDisplayed(adInfo)
                    }
                }
            } catch (ex: Exception) {
                // On failure only the publisher hears onAdDisplayed; adDisplayed stays false and
                // the mediator's onAdDisplayed is not called.
                ErrorLogger.log(ex)
                publisherListener?.onAdDisplayed(adInfo)
            }
        }

        private fun onDisplayTimeout(adInfo: LevelPlayAdInfo) {
            // Used by both load paths: forwards onAdLoaded to the publisher, then calls
            // setLastShown.
            publisherListener?.onAdLoaded(adInfo)
            setLastShown()
        }
    }
}

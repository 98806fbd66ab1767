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

/**
 * Wraps the publisher's LevelPlay interstitial listener: the SDK is given listenerWrapper, which
 * runs verification and tracking before forwarding each event to publisherListener.
 */
class LevelPlayInterstitialMediator(mediationParams: MediationParams) :
    AdMediator<LevelPlayInterstitialAd>(mediationParams) {

    private var currentAdInfo: LevelPlayAdInfo? = null
    private var publisherListener: LevelPlayInterstitialAdListener? = null
    private val adDisplayed = AtomicBoolean(false)
    private var loadJob: Job? = null

    private var adapter: AdNetworkConfigs? = null

    // assigned at the end of init, after initialize() has run
    private val listenerWrapper: InterstitialEventListener

    init {
        loadNetworkConfig()

        LevelPlayInterstitialObserver.register(
            mediationScope, eventBus
        )
        LevelPlayAdapterHelper.prepareFormat(AdFormat.INTERSTITIAL)
        // The params must carry a non-null LevelPlayInterstitialAdListener; null or another type
        // makes this cast throw.
        publisherListener = mediationParams.getAdListener() as LevelPlayInterstitialAdListener
        initialize()
        listenerWrapper = InterstitialEventListener()
    }

    override fun onAdReleased() {
        // do nothing
    }

    override fun onShowStarted() {
        // do nothing
    }

    override fun onShowEnded() {
        // do nothing
    }

    override fun onReload() {
        super.onReload()
        // Reload re-reads the network config, so a changed expiration setting takes effect.
        loadNetworkConfig()
        LevelPlayAdapterHelper.prepareFormat(AdFormat.INTERSTITIAL)
    }

    override fun onBlockReasonsReceived(adBlockReasons: Array<AdBlockReason>?) {
        super.onBlockReasonsReceived(adBlockReasons)
        // Once an ad has been shown, later block reasons no longer trigger the ad-info call.
        if (adDisplayed.get()) return
        invokeAdInfoMethod()
    }

    override fun release() {
        super.release()
        cancelLoadJob()
    }

    override fun getEventListener(): LevelPlayInterstitialAdListener =
        listenerWrapper

    override fun getListenerForDelivery(): LevelPlayInterstitialAdListener = getEventListener()

    private fun loadNetworkConfig() {
        // as? leaves adapter null when the config is missing or of another type;
        // invokeAdInfoMethod then uses md = 3.
        adapter = AdNetworkRegistry.getInstance().getConfig(
            AdSdk.LEVELPLAY,
            AdFormat.INTERSTITIAL
        ) as? AdNetworkConfigs
    }

    override fun resetState() {
        // Cancel first so a running winner job stops at its next ensureActive check instead of
        // attaching to state being cleared.
        cancelLoadJob()
        super.resetState()
        adDisplayed.set(false)
        currentAdInfo = null
    }

    fun invokeAdInfoMethod() {
        safeCall {
            val adView = adReference.get()
            val md = adapter?.getExpirationObj()?.md ?: 3
            val adInfoField = safeGetObject(
                ReflectionId.LEVELPLAY_INFO,
                LevelPlayAdInfo::class.java,
                adView,
                md
            )
            val parent = adInfoField?.parent
            // getDeclaredMethod finds only methods declared on that exact class, and isAccessible
            // lets a private one be invoked.
            val targetField =
                parent?.javaClass?.getDeclaredMethod(LevelPlayAdapterHelper.getAdInfoMethodName())
            targetField?.isAccessible = true
            targetField?.invoke(parent)
        }
    }

    fun processWinnerAdNetwork(adInfoOnDisplay: LevelPlayAdInfo): Job? {
        safeCall {
            loadJob = mediationScope.launch {
                val coroutineScope = this
                // The job does nothing unless this ad's network matches currentAdInfo, so callers
                // set currentAdInfo before calling.
                if (isSameAdNetwork(adInfoOnDisplay)) {
                    // Each ensureActive lets a cancel from resetState or release stop the job
                    // before it attaches or tracks a stale ad.
                    coroutineScope.ensureActive()
                    val adNetwork: String = adInfoOnDisplay.adNetwork
                    val currentAdReference = adReference.get()

                    val currentAdInfo = currentAdReference?.let { adView ->
                        createAdWrapper(adView, null, null).apply {
                            setInstanceId(adInfoOnDisplay.instanceId)
                            setAdapterData(LevelPlayAdapterHelper.getAdapterData(adInfoOnDisplay))
                        }
                    }
                    coroutineScope.coroutineContext.ensureActive()

                    attachAd(adReference.get(), currentAdInfo, adNetwork)
                    coroutineScope.coroutineContext.ensureActive()

                    // Tracking starts only when the holder is not yet ready for this format, and
                    // only if an event listener was created.
                    if (isAdReadyForFormat(adHolder, AdFormat.INTERSTITIAL).not()) {
                        adHolder?.let { adDataHolder ->
                            adEventListener = adDataHolder.createAdEventListener()
                            if (adEventListener != null) {
                                adDataHolder.startTracking()
                            }
                        }
                    }
                }
            }
        }
        return loadJob
    }

    override fun createAdWrapper(
        view: LevelPlayInterstitialAd,
        creativeId: String?,
        excludedData: Any?
    ): MediatorExtraData {
        // Side effect: stores the ad unit id; creativeId and excludedData are ignored.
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

        override fun onAdClosed(adInfo: LevelPlayAdInfo) {
            // With a not-verify reason, the close goes straight to the publisher with no tracking.
            val reason = SdkController.getNotVerifyReason()
            if (reason != null) {
                publisherListener?.onAdClosed(adInfo)
                return
            }

            // A close is forwarded here only after a display was recorded.
            if (adDisplayed.get()) {
                adEventListener?.onAdClosed()
                eventBus.processSync(
                    arrayOf(
                        AdEventType.ON_FULLSCREEN_AD_EXCEEDED_LIMIT_DURATION,
                        AdEventType.ON_FULLSCREEN_AD_EXCEEDED_CLICK_THRESHOLD,
                        AdEventType.ON_AD_BLOCKED,
                        AdEventType.ON_AD_CLOSED
                    )
                ) {
                    // The publisher's close and resetLoadState run inside the block given to
                    // processSync, on the main dispatcher.
                    mediationScope.launch(Dispatchers.Main) {
                        publisherListener?.onAdClosed(adInfo)
                        resetLoadState()
                    }
                }
            }
        }

        override fun onAdDisplayFailed(error: LevelPlayAdError, adInfo: LevelPlayAdInfo) {
            if (shouldSkipDisplay()) return
            publisherListener?.onAdDisplayFailed(error, adInfo)
            invokeAdReset()
        }

        override fun onAdDisplayed(adInfo: LevelPlayAdInfo) {
            val reason = SdkController.getNotVerifyReason()
            if (reason != null) {
                handleDisplayed(adInfo)
                return
            }

            // A known holder for the same network means tracking is already in place, so the
            // display is reported at once.
            if (adHolder != null && isSameAdNetwork(adInfo)) {
                handleDisplayed(adInfo)
                return
            }

            processAdInfo(adInfo)
        }

        override fun onAdInfoChanged(adInfo: LevelPlayAdInfo) {
            // resetState nulls currentAdInfo, so the new info is stored after it.
            resetState()
            currentAdInfo = adInfo

            val reason = SdkController.getNotVerifyReason()
            if (reason != null) {
                publisherListener?.onAdInfoChanged(adInfo)
                return
            }

            processWinnerAdNetwork(adInfo)
            publisherListener?.onAdInfoChanged(adInfo)
        }

        override fun onAdLoadFailed(error: LevelPlayAdError) {
            publisherListener?.onAdLoadFailed(error)
        }


        override fun onAdLoaded(adInfo: LevelPlayAdInfo) {
            resetState()

            val reason = SdkController.getNotVerifyReason()
            if (reason != null) {
                onDisplayTimeout(adInfo)
                adDataHolder?.onAdNotVerified(
                    adReference?.get() as LevelPlayInterstitialAd?,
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
            onDisplayTimeout(adInfo)
        }

        private fun handleDisplayed(adInfo: LevelPlayAdInfo) {
            adDisplayed.set(true)
            adDataHolder?.onAdDisplayed()
            adEventListener?.onAdDisplayed(adReference.get())
            publisherListener?.onAdDisplayed(adInfo)
            invokeShowReset()
        }

        private fun processAdInfo(adInfo: LevelPlayAdInfo) {
            try {
                resetState()
                val loadJob = processWinnerAdNetwork(adInfo)

                // invokeOnCompletion also fires when the job is cancelled, so handleDisplayed runs
                // either way; it is posted to Main because the handler may run on any thread.
                loadJob?.invokeOnCompletion {
                    mediationScope.launch(Dispatchers.Main) {
                        handleDisplayed(adInfo)
                    }
                }
            } catch (ex: Exception) {
                logError(ex)
                // On failure the publisher still learns of the display, without tracking.
                publisherListener?.onAdDisplayed(adInfo)
            }
        }

        private fun onDisplayTimeout(adInfo: LevelPlayAdInfo) {
            if (publisherListener != null) {
            }
            invokeCloseReset()
        }
    }
}

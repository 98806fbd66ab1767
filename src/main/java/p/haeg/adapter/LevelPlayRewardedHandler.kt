/*
 * Wraps a LevelPlay rewarded ad so that most listener events are checked against the SDK's
 * verification state before being passed to the publisher's listener, which is taken from
 * mediationParams in init. When an ad loads, or a different network is displayed,
 * scheduleMediation launches a coroutine that records the network, instance and creative ids and,
 * unless verification is skipped, gets an event listener from adVerifier. The rewarded and
 * displayed flags, currentAdInfo and mediationJob are shared by the listener callbacks and that
 * coroutine, and onReset clears them. If the ad is blocked before it is displayed,
 * invokeAdapterMethod calls a method on the LevelPlay ad info by reflection.
 */
package p.haeg.adapter

import com.mibefen.sdk.engine.AdBlockReason
import com.mibefen.sdk.engine.AdSdk
import com.mibefen.sdk.engine.adformat.AdFormat
import com.unity3d.mediation.LevelPlayAdError
import com.unity3d.mediation.LevelPlayAdInfo
import com.unity3d.mediation.rewarded.LevelPlayReward
import com.unity3d.mediation.rewarded.LevelPlayRewardedAd
import com.unity3d.mediation.rewarded.LevelPlayRewardedAdListener
import java.lang.ref.WeakReference
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch

class LevelPlayRewardedHandler(mediationParams: MediationParams) : AdMediator<LevelPlayRewardedAd>(mediationParams) {

    /**
     * The registry's LevelPlay rewarded config, or null when the registry returns another type.
     * Its expirationObj feeds the reflection lookup, and notifyMediatorDisplay builds nothing
     * while it is null.
     */
    private var adapter: AdNetworkConfigs? = null
    /**
     * The coroutine from scheduleMediation. onReset and release clear it through cancelJob.
     */
    private var mediationJob: Job? = null

    /**
     * Ad info of the latest load or display, which isSameNetwork compares against. It is null
     * after onReset.
     */
    private var currentAdInfo: LevelPlayAdInfo? = null

    /**
     * Set by the first forwarded reward so that repeat onAdRewarded calls for the same ad are
     * dropped. scheduleMediation and onReset clear it.
     */
    private val rewarded = AtomicBoolean(false)
    /**
     * Set by finishDisplay or by the failure path of scheduleCompletion. onAdClosed forwards only
     * while it is set, and onAdBlocked skips the reflection call once it is set.
     */
    private val displayed = AtomicBoolean(false)

    private var publisherListener: LevelPlayRewardedAdListener? = null

    /**
     * The single listener returned by both getLoadCallback and createLoadCallback, so every
     * LevelPlay event for this ad passes through RewardedAdListener.
     */
    private val rewardedListener: RewardedAdListener

    /** Which network served the displayed ad, built as the ad is displayed. */
    private var networkState: NetworkState? = null

    /**
     * The config is resolved and the helper prepared before initialize() runs. rewardedListener is
     * assigned only after initialize().
     */
    init {
        resolveAdapter()
        LevelPlayMediationObserver.start(coroutineScope, eventBus, adObjectRef.get()?.adUnitId)
        LevelPlayAdapterHelper.prepare(AdFormat.REWARDED)
        // This is an unchecked cast, so it throws if the publisher's listener is not a
        // LevelPlayRewardedAdListener.
        publisherListener = mediationParams.adListener as LevelPlayRewardedAdListener
        initialize()
        rewardedListener = RewardedAdListener()
    }

    override fun getLoadCallback(): LevelPlayRewardedAdListener {
        return rewardedListener
    }

    override fun createLoadCallback(): LevelPlayRewardedAdListener {
        return getLoadCallback()
    }

    fun resolveAdapter() {
        adapter = AdSdkRegistry.getInstance()
            .getConfig(AdSdk.LEVELPLAY, AdFormat.REWARDED) as? AdNetworkConfigs
    }

    override fun attachCallbacks() {}
    override fun onDestroyed() {}

    /**
     * The job is cancelled first. The coroutine checks ensureActive between its steps, so it stops
     * before the flags and currentAdInfo are cleared.
     */
    override fun onReset() {
        cancelJob()
        super.onReset()
        rewarded.set(false)
        displayed.set(false)
        currentAdInfo = null
    }

    fun onCleanup() {}

    /**
     * Repeats the config and helper setup from init, without restarting the observer or recreating
     * listeners.
     */
    fun onReinit() {
        resolveAdapter()
        LevelPlayAdapterHelper.prepare(AdFormat.REWARDED)
    }


    /**
     * Once the ad is displayed, a block only reaches the superclass. Before display, it also
     * triggers the reflective impression call.
     */
    override fun onAdBlocked(reasons: Array<AdBlockReason>?) {
        super.onAdBlocked(reasons)
        if (displayed.get()) return
        invokeAdapterMethod()
    }

    fun invokeAdapterMethod() {
        runSafely {
            invokeRewardedOnImpressionScoped()
        }
    }

    // Finds the LevelPlay ad info object by reflection and invokes the helper's method on it
    private fun invokeRewardedOnImpressionScoped() {
        val ad = adObjectRef.get()
        val expiration = adapter?.expirationObj?.md
        // The lookup depth falls back to 3 when adapter or its expirationObj is null. When there
        // is no match or the match holds a null value, the method returns without doing anything.
        val field = ObjectFactory.findResult(
            ReflectionId.LEVELPLAY_INFO,
            LevelPlayAdInfo::class.java,
            ad,
            expiration ?: 3
        ) ?: return

        val instance = field.value ?: return
        // getDeclaredMethod sees only methods declared on the instance's own class, not inherited
        // ones. Any reflection exception is thrown inside runSafely.
        val m = instance.javaClass.getDeclaredMethod(LevelPlayAdapterHelper.impressionMethodName())
        m.isAccessible = true
        m.invoke(instance)
    }

    override fun release() {
        super.release()
        cancelJob()
    }

    // Inner class for main rewarded listener implementation
    inner class RewardedAdListener : LevelPlayRewardedAdListener {

        /**
         * When the ad is verified, a changed ad info is handled like a fresh load: state is reset,
         * the info is stored and mediation is scheduled, all before the publisher is told.
         */
        override fun onAdInfoChanged(adInfo: LevelPlayAdInfo) {
            if (SdkController.getNotVerifyReason() != null) {
                // The ad is not verified, only pass on to the publisher
                publisherListener?.onAdInfoChanged(adInfo)
                return
            }

            // internal cleanup
            this@LevelPlayRewardedHandler.onNewAdLoaded()
            currentAdInfo = adInfo
            scheduleMediation(adInfo)

            // publisher callback
            publisherListener?.onAdInfoChanged(adInfo)
        }

        override fun onAdLoaded(adInfo: LevelPlayAdInfo) {
            // onNewAdLoaded runs on both the verified and the unverified path.
            this@LevelPlayRewardedHandler.onNewAdLoaded()
            val reason = SdkController.getNotVerifyReason()
            if (reason != null) {
                handleLoadComplete(adInfo)
                // When unverified, the load is still forwarded, then reported as not verified with
                // AdSdk.NONE and the LevelPlay ad unit id.
                mediationReporter.reportNotVerified(
                    adObjectRef.get(),
                    AdFormat.REWARDED,
                    AdSdk.NONE,
                    adInfo.adUnitId,
                    reason,
                    ahListener
                )
                return
            }

            currentAdInfo = adInfo
            // Mediation is launched before the publisher hears of the load.
            scheduleMediation(adInfo)
            handleLoadComplete(adInfo)
        }

        private fun handleLoadComplete(adInfo: LevelPlayAdInfo) {
            publisherListener?.onAdLoaded(adInfo)
            setLastShown()
        }

        /**
         * Reached when the displayed network differs from the loaded one. Mediation reruns for the
         * displayed ad, and finishDisplay runs when that job completes, whether it finishes or is
         * cancelled.
         */
        private fun scheduleCompletion(adInfo: LevelPlayAdInfo) {
            try {
                onNewAdLoaded()
                currentAdInfo = adInfo
                scheduleMediation(adInfo)
                    ?.invokeOnCompletion { th -> removeOldNetworkCallback(adInfo, th) }
            } catch (t: Exception) {
                // If scheduling throws, the display is still marked and forwarded, but without the
                // reporter, event listener or handler display steps.
                ErrorLogger.log(t)
                displayed.set(true)
                publisherListener?.onAdDisplayed(adInfo)
            }
        }

        private fun removeOldNetworkCallback(adInfo: LevelPlayAdInfo, throwable: Throwable?) {
            // The completion handler runs on whichever thread ends the job, so finishDisplay is
            // posted to the main thread.
            coroutineScope.launch(Dispatchers.Main) {
                finishDisplay(adInfo)
            }
        }

        override fun onAdLoadFailed(error: LevelPlayAdError) {
            publisherListener?.onAdLoadFailed(error)
        }

        override fun onAdDisplayFailed(error: LevelPlayAdError, adInfo: LevelPlayAdInfo) {
            // A display failure on a blocked ad is not forwarded to the publisher or the handler.
            if (isAdBlocked()) return
            publisherListener?.onAdDisplayFailed(error, adInfo)
            this@LevelPlayRewardedHandler.onAdDisplayFailed()
        }

        override fun onAdRewarded(reward: LevelPlayReward, adInfo: LevelPlayAdInfo) {
            if (SdkController.getNotVerifyReason() != null) {
                // The ad is not verified, only pass on to the publisher
                publisherListener?.onAdRewarded(reward, adInfo)
                return
            }

            // The reward goes to the publisher only when the ad is not blocked and no reward has
            // yet passed since the last scheduleMediation or reset.
            if (!isAdBlocked() && !rewarded.get()) {
                rewarded.set(true)
                publisherListener?.onAdRewarded(reward, adInfo)
            } else return
        }

        override fun onAdDisplayed(adInfo: LevelPlayAdInfo) {
            // Case 1: the ad is not verified — finalize the display immediately
            if (SdkController.getNotVerifyReason() != null) {
                finishDisplay(adInfo)
                return
            }

            // Case 2: The creative is from the same network as the loaded ad
            if (adVerifier != null && isSameNetwork(adInfo)) {
                finishDisplay(adInfo)
                return
            }

            // Case 3: Another network has been served — run the mediation again
            scheduleCompletion(adInfo)
        }

        /**
         * Clicks are forwarded whatever the verification state.
         */
        override fun onAdClicked(adInfo: LevelPlayAdInfo) {
            adEventListener?.onAdClicked()
            publisherListener?.onAdClicked(adInfo)
        }

        override fun onAdClosed(adInfo: LevelPlayAdInfo) {
            if (SdkController.getNotVerifyReason() != null) {
                // The ad is not verified, only pass on to the publisher
                publisherListener?.onAdClosed(adInfo)
                return
            }

            // A close that arrives before any display is dropped.
            if (displayed.get()) {
                adEventListener?.onAdClosed()

                // Both close callbacks run inside the block handed to syncEventProcessing along
                // with these four event types, and are posted to the main thread.
                eventBus.syncEventProcessing(arrayOf(
                    AdEventType.ON_FULLSCREEN_AD_EXCEEDED_LIMIT_DURATION,
                    AdEventType.ON_FULLSCREEN_AD_EXCEEDED_CLICK_THRESHOLD,
                    AdEventType.ON_AD_BLOCKED,
                    AdEventType.ON_AD_CLOSED
                )) {
                    this@LevelPlayRewardedHandler.coroutineScope.launch(Dispatchers.Main) {
                        publisherListener?.onAdClosed(adInfo)
                        this@LevelPlayRewardedHandler.onAdClosed()
                    }
                }
            }
        }

        private fun finishDisplay(adInfo: LevelPlayAdInfo) {
            // The flag is set first so that later close and block handling treats the ad as shown.
            // networkState is built before onAdShowed is called.
            displayed.set(true)
            mediationReporter.onFullScreenShown()
            adEventListener?.let {
                notifyMediatorDisplay()
                it.onAdShowed(adObjectRef.get())
            }
            publisherListener?.onAdDisplayed(adInfo)
            this@LevelPlayRewardedHandler.onAdDisplayed()
        }

        private fun notifyMediatorDisplay() {
            // networkState is built only when both an event listener and a config exist. It takes
            // the ad object, network name and instance id from the verifier's ad data.
            adEventListener?.let {
                adapter?.let { configs ->
                    networkState = NetworkStateFactory.create(
                        AdHolder2Source(
                            WeakReference(adVerifier?.getAdData()?.adObject),
                            adVerifier?.getAdData()?.adNetworkName,
                            adVerifier?.getAdData()?.instanceId,
                            configs,
                            null
                        )
                    )
                }
            }
        }
    }

    /**
     * Compares only adNetwork. When both values are null, they count as equal.
     */
    fun isSameNetwork(adInfoOnDisplay: LevelPlayAdInfo): Boolean =
        adInfoOnDisplay.adNetwork == currentAdInfo?.adNetwork

    override fun createAdInfo(
        view: LevelPlayRewardedAd,
        networkCreativeId: String?,
        excludedData: Any?
    ): MediatorExtraData {
        val unitId = view.adUnitId
        // Also stores the unit id on the handler as a side effect.
        adUnitId = unitId
        return MediatorExtraData(AdSdk.LEVELPLAY, view, AdFormat.REWARDED, unitId)
    }

    /** Cancels the pending mediation job */
    fun cancelJob() {
        mediationJob?.cancel(null)
        mediationJob = null
    }

    /**
     * Clears the reward flag so the next ad can grant its reward. The job is launched inside
     * runSafely, and the value returned is whatever mediationJob holds once runSafely returns, so
     * callers must handle null.
     */
    private fun scheduleMediation(adInfoOnDisplay: LevelPlayAdInfo): Job? {
        // allow the next ad to grant its reward
        rewarded.set(false)

        runSafely {
            // Every caller sets currentAdInfo to this same info just before the call, so the
            // network check passes unless currentAdInfo changes before the coroutine runs. In that
            // case the job ends without doing anything.
            mediationJob = coroutineScope.launch {
                if (isSameNetwork(adInfoOnDisplay)) {
                    ensureActive()
                    val networkId = adInfoOnDisplay.adNetwork
                    val ad = adObjectRef.get()
                    val info: MediatorExtraData? = ad?.let {
                        createAdInfo(it, null, null).also { info ->
                            info.instanceId = adInfoOnDisplay.instanceId
                            info.creativeId = LevelPlayAdapterHelper.creativeId(adInfoOnDisplay)
                        }
                    }
                    // Each ensureActive lets cancelJob stop the coroutine before updateAdInfo runs
                    // or before adEventListener is replaced.
                    coroutineContext.ensureActive()
                    info?.let { updateAdInfo(adObjectRef.get(), it, networkId) }
                    coroutineContext.ensureActive()
                    // When verification is skipped, the previous adEventListener is kept.
                    // notifyAdLoaded runs only if the verifier actually returned a listener.
                    if (!isVerificationSkipped(adVerifier, AdFormat.REWARDED)) {
                        adEventListener = adVerifier?.createEventListener()
                        if (adEventListener != null) adVerifier?.notifyAdLoaded()
                    }
                }
            }
        }
        return mediationJob
    }
}

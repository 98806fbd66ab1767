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

    private var adapter: AdNetworkConfigs? = null
    private var mediationJob: Job? = null

    private var currentAdInfo: LevelPlayAdInfo? = null

    private val rewarded = AtomicBoolean(false)
    private val displayed = AtomicBoolean(false)

    private var publisherListener: LevelPlayRewardedAdListener? = null

    private val rewardedListener: RewardedAdListener

    init {
        resolveAdapter()
        LevelPlayMediationObserver.start(mediationCoroutineScope, tracker)
        LevelPlayAdapterHelper.prepare(AdFormat.REWARDED)
        // This throws if the publisher listener is null or is not a LevelPlayRewardedAdListener.
        publisherListener = mediationParams.publisherListener() as LevelPlayRewardedAdListener
        initMediation()
        rewardedListener = RewardedAdListener()
    }

    override fun getListener(): LevelPlayRewardedAdListener {
        return rewardedListener
    }

    override fun getMediationListener(): LevelPlayRewardedAdListener {
        return getListener()
    }

    fun resolveAdapter() {
        adapter = AdNetworkConfigProvider.getInstance()
            .getConfig(AdSdk.LEVELPLAY, AdFormat.REWARDED) as? AdNetworkConfigs
    }

    override fun onPrepare() {}
    override fun onRelease() {}

    /**
     * The job is cancelled before the flags are cleared so a running mediation cannot act on the
     * new state.
     */
    override fun reset() {
        cancelJob()
        super.reset()
        rewarded.set(false)
        displayed.set(false)
        currentAdInfo = null
    }

    override fun onCleanup() {}

    override fun onReinit() {
        super.onReinit()
        resolveAdapter()
        LevelPlayAdapterHelper.prepare(AdFormat.REWARDED)
    }


    override fun onBlocked(reasons: Array<AdBlockReason>?) {
        super.onBlocked(reasons)
        // Once the ad is displayed, a block no longer triggers the impression call.
        if (displayed.get()) return
        invokeAdapterMethod()
    }

    fun invokeAdapterMethod() {
        SafeExecutor.execute {
            invokeRewardedOnImpressionScoped()
        }
    }

    // Finds the LevelPlay ad info object by reflection and invokes the helper's method on it
    private fun invokeRewardedOnImpressionScoped() {
        val ad = adRef.get()
        // When the config gives no expiration, 3 is passed to the reflection lookup.
        val expiration = adapter?.getExpirationObj()?.md
        val field = ReflectionFinder.find(
            ReflectionId.LEVELPLAY_INFO,
            LevelPlayAdInfo::class.java,
            ad,
            expiration ?: 3
        ) ?: return

        val instance = field.value() ?: return
        // getDeclaredMethod sees only methods declared on the instance's own class, not inherited
        // ones. Any reflection exception is thrown inside SafeExecutor.execute.
        val m = instance.javaClass.getDeclaredMethod(LevelPlayAdapterHelper.impressionMethodName())
        m.isAccessible = true
        m.invoke(instance)
    }

    override fun onRelease2() {
        super.onRelease2()
        cancelJob()
    }

    // Inner class for main rewarded listener implementation
    inner class RewardedAdListener : LevelPlayRewardedAdListener {

        override fun onAdInfoChanged(adInfo: LevelPlayAdInfo) {
            if (DirectMediationVerifier.notVerifyReason() != null) {
                // The ad is not verified, only pass on to the publisher
                publisherListener?.onAdInfoChanged(adInfo)
                return
            }

            // internal cleanup
            this@LevelPlayRewardedHandler.reset()
            currentAdInfo = adInfo
            scheduleMediation(adInfo)

            // publisher callback
            publisherListener?.onAdInfoChanged(adInfo)
        }

        override fun onAdLoaded(adInfo: LevelPlayAdInfo) {
            this@LevelPlayRewardedHandler.reset()
            val reason = DirectMediationVerifier.notVerifyReason()
            if (reason != null) {
                handleLoadComplete(adInfo)
                adDataHolder?.reportNotVerified(
                    adRef?.get(),
                    AdFormat.REWARDED,
                    AdSdk.NONE,
                    adInfo.adUnitId,
                    reason,
                    ahListener
                )
                return
            }

            currentAdInfo = adInfo
            scheduleMediation(adInfo)
            handleLoadComplete(adInfo)
        }

        private fun handleLoadComplete(adInfo: LevelPlayAdInfo) {
            if (publisherListener != null) {
            }
            handleLoaded()
        }

        /**
         * If scheduling throws, the publisher still gets onAdDisplayed, so the display is never
         * silently dropped.
         */
        private fun scheduleCompletion(adInfo: LevelPlayAdInfo) {
            try {
                reset()
                scheduleMediation(adInfo)
                    ?.invokeOnCompletion { th -> removeOldNetworkCallback(adInfo, th) }
            } catch (t: Exception) {
                ErrorLogger.log(t)
                publisherListener?.onAdDisplayed(adInfo)
            }
        }

        /**
         * invokeOnCompletion also fires on cancellation or failure. The throwable is not
         * inspected, so finishDisplay runs on the main thread in every case.
         */
        private fun removeOldNetworkCallback(adInfo: LevelPlayAdInfo, throwable: Throwable?) {
            mediationCoroutineScope.launch(Dispatchers.Main) {
                finishDisplay(adInfo)
            }
        }

        override fun onAdLoadFailed(error: LevelPlayAdError) {
            publisherListener?.onAdLoadFailed(error)
        }

        override fun onAdDisplayFailed(error: LevelPlayAdError, adInfo: LevelPlayAdInfo) {
            if (isSuppressed()) return
            publisherListener?.onAdDisplayFailed(error, adInfo)
            handleDisplayFailed()
        }

        override fun onAdRewarded(reward: LevelPlayReward, adInfo: LevelPlayAdInfo) {
            if (DirectMediationVerifier.notVerifyReason() != null) {
                // The ad is not verified, only pass on to the publisher
                publisherListener?.onAdRewarded(reward, adInfo)
                return
            }

            // The reward reaches the publisher at most once until reset or scheduleMediation
            // clears the flag.
            if (!isSuppressed() && !rewarded.get()) {
                rewarded.set(true)
                publisherListener?.onAdRewarded(reward, adInfo)
            } else return
        }

        /**
         * Only a verified ad from a different network than the loaded one goes through mediation
         * again before the display is finished.
         */
        override fun onAdDisplayed(adInfo: LevelPlayAdInfo) {
            // Case 1: the ad is not verified — finalize the display immediately
            if (DirectMediationVerifier.notVerifyReason() != null) {
                finishDisplay(adInfo)
                return
            }

            // Case 2: The creative is from the same network as the loaded ad
            if (adHolder != null && isSameNetwork(adInfo)) {
                finishDisplay(adInfo)
                return
            }

            // Case 3: Another network has been served — run the mediation again
            scheduleCompletion(adInfo)
        }

        override fun onAdClicked(adInfo: LevelPlayAdInfo) {
            callbackListener?.onAdClicked()
            publisherListener?.onAdClicked(adInfo)
        }

        override fun onAdClosed(adInfo: LevelPlayAdInfo) {
            if (DirectMediationVerifier.notVerifyReason() != null) {
                // The ad is not verified, only pass on to the publisher
                publisherListener?.onAdClosed(adInfo)
                return
            }

            // The close is reported only for ads that reached finishDisplay. Otherwise neither the
            // callback listener nor the publisher hears about it.
            if (displayed.get()) {
                callbackListener?.onAdClosed()

                // The publisher's onAdClosed and handleClosed wait until the tracker has processed
                // these events, and are then posted to the main thread.
                tracker.processSync(
                    AdEventType.ON_FULLSCREEN_AD_EXCEEDED_LIMIT_DURATION,
                    AdEventType.ON_FULLSCREEN_AD_EXCEEDED_CLICK_THRESHOLD,
                    AdEventType.ON_AD_BLOCKED,
                    AdEventType.ON_AD_CLOSED
                ) {
                    this@LevelPlayRewardedHandler.mediationCoroutineScope.launch(Dispatchers.Main) {
                        publisherListener?.onAdClosed(adInfo)
                        this@LevelPlayRewardedHandler.handleClosed()
                    }
                }
            }
        }

        private fun finishDisplay(adInfo: LevelPlayAdInfo) {
            displayed.set(true)
            adDataHolder?.markDisplayed()
            callbackListener?.let {
                // networkState is built before the callback listener is told the ad was displayed.
                notifyMediatorDisplay()
                it.onAdDisplayed(adRef.get())
            }
            publisherListener?.onAdDisplayed(adInfo)
            handleDisplayed()
        }

        private fun notifyMediatorDisplay() {
            callbackListener?.let {
                adapter?.let { configs ->
                    networkState = NetworkStateFactory.create(
                        AdHolder2Source(
                            WeakReference(adHolder?.resolveAd()),
                            it.adDetails().sourceName(),
                            it.adDetails().sourceId(),
                            configs,
                            null
                        )
                    )
                }
            }
        }
    }

    fun isSameNetwork(adInfoOnDisplay: LevelPlayAdInfo): Boolean =
        adInfoOnDisplay.adNetwork == currentAdInfo?.adNetwork

    override fun createAdWrapper(
        view: LevelPlayRewardedAd,
        networkCreativeId: String?,
        excludedData: Any?
    ): MediatorExtraData {
        // This also updates adUnitId as a side effect of building the wrapper.
        val unitId = view.adUnitId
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
     * SafeExecutor, and the value returned is whatever mediationJob holds once execute returns, so
     * callers must handle null.
     */
    private fun scheduleMediation(adInfoOnDisplay: LevelPlayAdInfo): Job? {
        // allow the next ad to grant its reward
        rewarded.set(false)

        SafeExecutor.execute {
            mediationJob = mediationCoroutineScope.launch {
                // Mediation runs only when the displayed network matches the one stored in
                // currentAdInfo. After reset clears currentAdInfo, this matches only an adNetwork
                // that is itself null.
                if (isSameNetwork(adInfoOnDisplay)) {
                    ensureActive()
                    val networkId = adInfoOnDisplay.adNetwork
                    val ad = adRef.get() as LevelPlayRewardedAd?
                    val info: MediatorExtraData? = ad?.let {
                        createAdWrapper(it, null, null).also { info ->
                            info.setInstanceId(adInfoOnDisplay.instanceId)
                            info.setCreativeId(LevelPlayAdapterHelper.creativeId(adInfoOnDisplay))
                        }
                    }
                    // Checked between steps so a cancelJob from reset or onRelease2 stops delivery
                    // before stale ad data reaches the mediator core.
                    coroutineContext.ensureActive()
                    deliverToMediatorCore(
                        adRef.get(),
                        info,
                        networkId
                    )
                    coroutineContext.ensureActive()
                    // A callback listener is created only when canShowFor returns false for the
                    // current holder.
                    if (!canShowFor(adHolder, AdFormat.REWARDED)) {
                        callbackListener = adHolder.createCallbackListener()
                        if (callbackListener != null) adHolder.resolveAd()
                    }
                }
            }
        }
        return mediationJob
    }
}

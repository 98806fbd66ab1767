/*
 * Wraps a Prebid rewarded ad unit for the mediation layer. Prebid's callbacks arrive at one
 * internal listener, which reports, verifies and then forwards each event to the publisher's
 * listener. On load, the ad is checked for non-verification first. It then goes down one of two
 * paths: ads that Prebid rendered itself are handled here, while other ads have their GAM
 * RewardedAd pulled out and passed to a GamRewardedAdMediator. That GAM ad's callbacks are routed
 * back to the publisher as Prebid events. The Prebid config feeds the reflection lookups and is
 * reloaded on each reset.
 */
package p.haeg.adapter

import com.mibefen.sdk.engine.AdSdk
import com.mibefen.sdk.engine.adformat.AdFormat
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.rewarded.RewardedAd
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback
import com.mibefen.sdk.engine.mediators.gam.rewarded.AHGamRewardedAd
import org.prebid.mobile.api.exceptions.AdException
import org.prebid.mobile.api.rendering.RewardedAdUnit
import org.prebid.mobile.api.rendering.listeners.RewardedAdUnitListener
import org.prebid.mobile.rendering.bidding.interfaces.RewardedEventHandler
import org.prebid.mobile.rendering.interstitial.rewarded.Reward

class PrebidRewardedAdapter(private val mediationParams: MediationParams) : AdMediator<RewardedAdUnit>(mediationParams) {


    /**
     * Null when the registry holds no PrebidRewardedConfig; the reflection lookups then get a null
     * descriptor.
     */
    private var prebidConfig: PrebidRewardedConfig? = null
    /**
     * Null when the publisher's listener is not a RewardedAdUnitListener, and then every forward
     * below does nothing.
     */
    private var externalListener: RewardedAdUnitListener? = null

    /*
        Listener used internally to handle ad events; it forwards them to the external listener.
    */
    lateinit var internalAdListener: RewardedAdUnitListener

    /**
     * The listener is created before initialize() so that the lateinit internalAdListener is set
     * before getLoadCallback can read it; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    init {
        loadPrebidConfig()
        externalListener = mediationParams.adListener as? RewardedAdUnitListener
        createInternalAdListener()
        initialize()
    }

    override fun getLoadCallback(): RewardedAdUnitListener = internalAdListener

    fun onResumeAd() {}

    fun onPauseAd() {}

    fun createInternalAdListener() {
        internalAdListener = object : RewardedAdUnitListener {
            override fun onAdLoaded(ad: RewardedAdUnit?) {
                // The ad is marked loaded before verification, so it counts as loaded even when it
                // is then reported as not verified; the publisher hears of it first.
                onNewAdLoaded()
                externalListener?.onAdLoaded(ad)
                SdkController.getNotVerifyReason()?.let {
                    mediationReporter.reportNotVerified(adObjectRef.get(),
                        AdFormat.REWARDED,
                        AdSdk.NONE, mediationParams.adUnitId ?: "",
                        it,
                        ahListener
                    )
                    // This return leaves onAdLoaded itself, because the let lambda is inlined, so
                    // neither the Prebid path nor the GAM path runs for an ad that is not
                    // verified.
                    return
                }
                if (ad != null) {
                    // Ads that Prebid rendered are verified here; any other ad is treated as
                    // served through GAM.
                    if (AdInspector.isRenderedByPrebid(ad)) {
                        handlePrebidAd(ad)
                    } else {
                        val gamAd: RewardedAd? =
                            ObjectFactory.findObject(ReflectionId.UNCACHEABLE, RewardedAd::class.java, ad, prebidConfig?.getGamAdConfig()?.md)
                        // The copy keeps every other mediation setting but swaps in a fresh GAM ad
                        // object and a callback tied to this Prebid unit, so GAM failures reach
                        // the publisher as Prebid failures.
                        val mp = mediationParams.copy(
                            adObject = AHGamRewardedAd(),
                            adListener = createLoadCallback(ad, gamAd)
                        )
                        GamRewardedAdMediator(mp).onAdLoaded(gamAd)
                    }
                }
            }

            // Load failures are only forwarded; the mediation reporter is not told.
            override fun onAdFailed(ad: RewardedAdUnit?, exception: AdException?) {
                externalListener?.onAdFailed(ad, exception)
            }

            override fun onAdClicked(ad: RewardedAdUnit?) {
                adEventListener?.onAdClicked()
                externalListener?.onAdClicked(ad)
            }

            // The reporter and the event listener see the show before the publisher does.
            override fun onAdDisplayed(ad: RewardedAdUnit?) {
                mediationReporter.onFullScreenShown()
                adEventListener?.onAdShowed(ad)
                externalListener?.onAdDisplayed(ad)
            }

            override fun onAdClosed(ad: RewardedAdUnit?) {
                adEventListener?.onAdClosed()
                // onStop follows onAdClosed so the event listener also ends its work once the ad
                // closes.
                adEventListener?.onStop()
                externalListener?.onAdClosed(ad)
            }

            override fun onUserEarnedReward(rewardedAdUnit: RewardedAdUnit?, reward: Reward?) {
                externalListener?.onUserEarnedReward(rewardedAdUnit, reward)
            }

            // Any exception while building ad info or setting up verification is logged and
            // swallowed, so the publisher's load callback, already sent, is not affected.
            private fun handlePrebidAd(ad: RewardedAdUnit) {
                try {
                    val extraData = createAdInfo(ad, null, null)
                    extraData.adNetworkSdk = AdSdk.PREBID
                    updateAdInfo(ad, extraData, "PrebidRewardedAdapter")
                    // An event listener is created only when verification is not skipped, and the
                    // load is posted only if that listener exists.
                    if (!isVerificationSkipped(adVerifier, AdFormat.REWARDED)) {
                        adVerifier?.let { handler ->
                            adEventListener = handler.createEventListener()
                            if (adEventListener != null) {
                                handler.notifyAdLoaded()
                            }
                        }
                    }
                } catch (ex: Exception) {
                    ErrorLogger.log(ex)
                }
            }

            // The returned load callback ignores successful loads and turns a load error into an
            // AdException for the Prebid unit. As a side effect, apply installs show-time
            // callbacks on gamAd, which are skipped when gamAd is null.
            private fun createLoadCallback(prebidAd: RewardedAdUnit, gamAd: RewardedAd?) =
                object : RewardedAdLoadCallback() {
                    override fun onAdLoaded(rewardedAd: RewardedAd) {
                    }

                    override fun onAdFailedToLoad(adError: LoadAdError) {
                        externalListener?.onAdFailed(
                            prebidAd,
                            AdException("SDK internal error", adError.message)
                        )
                    }
                }.apply {
                    gamAd?.fullScreenContentCallback = object : FullScreenContentCallback() {
                        override fun onAdClicked() {
                            externalListener?.onAdClicked(prebidAd)
                        }

                        override fun onAdDismissedFullScreenContent() {
                            externalListener?.onAdClosed(prebidAd)
                        }

                        override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                            externalListener?.onAdFailed(
                                prebidAd,
                                AdException("SDK internal error", adError.message)
                            )
                        }

                        // Impressions from GAM are not forwarded.
                        override fun onAdImpression() {}

                        override fun onAdShowedFullScreenContent() {
                            externalListener?.onAdDisplayed(prebidAd)
                        }
                    }
                }
        }
    }

    /**
     * A safe cast, so a config of another type leaves prebidConfig null instead of throwing.
     */
    fun loadPrebidConfig() {
        prebidConfig = AdSdkRegistry.getInstance().getConfig(AdSdk.PREBID, AdFormat.REWARDED) as? PrebidRewardedConfig
    }

    /**
     * The config is fetched again after the base reset, so later lookups use the registry's
     * current entry.
     */
    override fun onReset() {
        super.onReset()
        loadPrebidConfig()
    }

    override fun onDestroyed() {}

    /**
     * The creativeId argument is not used. The ad unit comes from the unit's RewardedEventHandler,
     * is null when that cannot be extracted, and is also stored in this.adUnitId.
     */
    override fun createAdInfo(view: RewardedAdUnit, creativeId: String?, excludedData: Any?): MediatorExtraData {
        val adCreativeId = ObjectFactory.findObject(
            ReflectionId.UNCACHEABLE, RewardedEventHandler::class.java, view, prebidConfig?.getEventHandlerConfig()?.md
        )?.let {
            AdInspector.extractAdUnitId(it
            )
        }
        this.adUnitId = adCreativeId
        return MediatorExtraData(
            AdSdk.PREBID,
            view,
            AdFormat.REWARDED,
            adCreativeId
        )
    }

}

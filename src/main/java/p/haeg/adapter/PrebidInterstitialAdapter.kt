/*
 * Mediates Prebid rendering-API interstitials by wrapping the app's InterstitialAdUnitListener in
 * an internal listener that forwards each event while feeding reporting and verification. On load
 * there are three cases. If the SDK has a not-verify reason, the ad is forwarded and reported as
 * not verified. If Prebid renders the ad, ad info is built and verification started before
 * forwarding. Otherwise the GAM AdManagerInterstitialAd is found inside the ad and handed to
 * GamInterstitialAd, whose callback relays GAM events back as Prebid events. onReset refreshes the
 * registry adapter.
 */
package p.haeg.adapter

import com.mibefen.sdk.engine.AdSdk
import com.mibefen.sdk.engine.adformat.AdFormat
import com.mibefen.sdk.engine.mediators.gam.interstitial.AHGamInterstitialAd
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.admanager.AdManagerInterstitialAd
import com.google.android.gms.ads.admanager.AdManagerInterstitialAdLoadCallback
import org.prebid.mobile.api.exceptions.AdException
import org.prebid.mobile.api.rendering.InterstitialAdUnit
import org.prebid.mobile.api.rendering.listeners.InterstitialAdUnitListener
import org.prebid.mobile.rendering.bidding.interfaces.InterstitialEventHandler

class PrebidInterstitialAdapter(
    private val mediationParams: MediationParams,
) : AdMediator<InterstitialAdUnit>(mediationParams) {
    /**
     * Null when the registry has no Prebid interstitial entry or the entry is not an
     * AdNetworkAdapter2. The reflection lookups then receive a null md.
     */
    private var adNetworkAdapter: AdNetworkAdapter2? = null
    /**
     * Null when the params carry no listener or one of another type. Every forward uses ?. so
     * events are then dropped silently.
     */
    internal var externalListener: InterstitialAdUnitListener? = null
    /**
     * Set in init before initialize(). getLoadCallback reads it and throws
     * UninitializedPropertyAccessException if it is called earlier.
     */
    private lateinit var internalAdListener: InterstitialAdUnitListener

    init {
        loadAdapterRef()
        externalListener = mediationParams.adListener as? InterstitialAdUnitListener
        // Must precede initialize(), because the listener has to exist before anything asks
        // getLoadCallback for it.
        createInternalListener()
        initialize()
    }

    private fun createInternalListener() {
        internalAdListener = object : InterstitialAdUnitListener {
            override fun onAdLoaded(ad: InterstitialAdUnit?) {
                // onNewAdLoaded runs on every load, before any branch is chosen.
                onNewAdLoaded()
                val notVerifyReason = SdkController.getNotVerifyReason()
                // A not-verify reason takes precedence and forwards the ad even when it is null.
                // With no reason and a null ad, neither branch runs and the app gets no
                // onAdLoaded.
                when {
                    notVerifyReason != null -> {
                        externalListener?.onAdLoaded(ad)
                        // Reported under AdSdk.NONE, with "" when the ad unit id is null.
                        mediationReporter.reportNotVerified(
                            adObjectRef.get(),
                            AdFormat.INTERSTITIAL,
                            AdSdk.NONE,
                            mediationParams.adUnitId.orEmpty(),
                            notVerifyReason,
                            ahListener
                        )
                    }

                    ad != null -> {
                        if (!AdInspector.isRenderedByPrebid(ad)) {
                            // Searches the Prebid ad reflectively for an AdManagerInterstitialAd,
                            // using the md from the GAM ad config. The result can be null.
                            val adWrapper = ObjectFactory.findObject(
                                ReflectionId.UNCACHEABLE,
                                AdManagerInterstitialAd::class.java,
                                ad,
                                adNetworkAdapter?.getGamAdConfig()?.md,
                            )

                            // In this branch the app's onAdLoaded is never called directly. It
                            // reaches the app only through the callback built by
                            // createLoadCallback, which is passed in a copy of the params along
                            // with a fresh AHGamInterstitialAd.
                            GamInterstitialAd(
                                mediationParams.copy(
                                    adObject = AHGamInterstitialAd(),
                                    adListener = createLoadCallback(
                                        ad, adWrapper
                                    )
                                )
                            ).onAdLoaded(adWrapper)

                        } else {
                            // Runs before forwarding, so adEventListener is already set up when
                            // the app receives the ad.
                            reportDisplayed(ad)
                            externalListener?.onAdLoaded(ad)
                        }
                    }
                }
            }

            override fun onAdFailed(
                interstitialAdUnit: InterstitialAdUnit?, exception: AdException?
            ) {
                // Failures are only forwarded. No reporting or verification step runs.
                externalListener?.onAdFailed(interstitialAdUnit, exception)
            }

            override fun onAdDisplayed(interstitialAdUnit: InterstitialAdUnit?) {
                // The reporter hears of the show first. adEventListener stays null unless
                // reportDisplayed created one.
                mediationReporter.onFullScreenShown()
                adEventListener?.onAdShowed(interstitialAdUnit)
                externalListener?.onAdDisplayed(interstitialAdUnit)
            }

            override fun onAdClicked(ad: InterstitialAdUnit?) {
                adEventListener?.onAdClicked()
                externalListener?.onAdClicked(ad)
            }

            override fun onAdClosed(ad: InterstitialAdUnit?) {
                adEventListener?.onAdClosed()
                // A close is reported to the verification listener as both closed and stopped,
                // before the app hears of it.
                adEventListener?.onStop()
                externalListener?.onAdClosed(ad)
            }

            private fun reportDisplayed(ad: InterstitialAdUnit) {
                try {
                    // createAdInfo also assigns this.adUnitId as a side effect, here with no
                    // creative id or excluded data.
                    val mediatorExtraData = createAdInfo(ad, null, null)
                    updateAdInfo(ad, mediatorExtraData, "PrebidInterstitialAdapter")
                    // When verification is skipped for interstitials, no event listener is
                    // created. notifyAdLoaded is sent only when createEventListener returns a
                    // non-null listener.
                    if (!isVerificationSkipped(adVerifier, AdFormat.INTERSTITIAL)) {
                        adVerifier?.let { handle ->
                            adEventListener = handle.createEventListener()
                            if (adEventListener != null) {
                                handle.notifyAdLoaded()
                            }
                        }
                    }
                } catch (e: Exception) {
                    // The exception is logged and swallowed, so the app's onAdLoaded on the next
                    // line still runs.
                    ErrorLogger.log(e)
                }
            }

            // Maps GAM load and full-screen events onto the Prebid listener, always passing the
            // original Prebid ad. GAM errors are wrapped in AdException with the message "SDK
            // internal error" plus the GAM message.
            private fun createLoadCallback(
                prebidAd: InterstitialAdUnit, gamAd: AdManagerInterstitialAd?,
            ): AdManagerInterstitialAdLoadCallback {
                return object : AdManagerInterstitialAdLoadCallback() {
                    /**
                     * This parameter shadows the outer gamAd and is ignored. The app receives
                     * prebidAd.
                     */
                    override fun onAdLoaded(gamAd: AdManagerInterstitialAd) {
                        externalListener?.onAdLoaded(prebidAd)
                    }

                    override fun onAdFailedToLoad(gamError: LoadAdError) {
                        externalListener?.onAdFailed(
                            prebidAd, AdException(
                                "SDK internal error",
                                gamError.message
                            )
                        )
                    }
                }.apply {
                    // Installed as soon as the callback is built, not when GAM reports the load. A
                    // null gamAd means no full-screen events are relayed.
                    gamAd?.setFullScreenContentCallback(object : FullScreenContentCallback() {
                        override fun onAdClicked() {
                            externalListener?.onAdClicked(prebidAd)
                        }

                        override fun onAdDismissedFullScreenContent() {
                            externalListener?.onAdClosed(prebidAd)
                        }

                        override fun onAdFailedToShowFullScreenContent(gamError: AdError) {
                            externalListener?.onAdFailed(
                                prebidAd,
                                AdException("SDK internal error", gamError.message)
                            )
                        }

                        override fun onAdImpression() {

                        }

                        override fun onAdShowedFullScreenContent() {
                            externalListener?.onAdDisplayed(prebidAd)
                        }
                    })
                }
            }
        }
    }

    /**
     * Hands out the internal wrapper rather than externalListener, so every event passes through
     * reporting before it reaches the app.
     */
    override fun getLoadCallback(): InterstitialAdUnitListener = internalAdListener

    /**
     * Re-reads the adapter after the base reset so that later lookups use the registry's current
     * entry.
     */
    override fun onReset() {
        super.onReset()
        loadAdapterRef()
    }

    override fun attachCallbacks() = Unit

    fun unregisterAdView() = Unit

    override fun onDestroyed() = Unit

    override fun createAdInfo(
        view: InterstitialAdUnit,
        creativeId: String?,
        excludedData: Any?
    ): MediatorExtraData {
        // adUnitId is null when the config or the event handler is absent. adUnitId is
        // overwritten even then.
        val eventHandler = ObjectFactory.findObject(
            ReflectionId.UNCACHEABLE,
            InterstitialEventHandler::class.java,
            view,
            adNetworkAdapter?.getEventHandlerConfig()?.md
        )
        // The ad unit id is extracted only when the reflective lookup found an event handler.
        val adUnitId = eventHandler?.let { AdInspector.extractAdUnitId(it) }
        this.adUnitId = adUnitId
        return MediatorExtraData(
            AdSdk.PREBID,
            view,
            AdFormat.INTERSTITIAL,
            adUnitId
        )
    }

    private fun loadAdapterRef() {
        // The as? cast turns a missing or differently typed registry entry into null instead of
        // throwing.
        adNetworkAdapter = AdSdkRegistry.getInstance().getAdapter(
            AdSdk.PREBID,
            AdFormat.INTERSTITIAL
        ) as? AdNetworkAdapter2
    }
}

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
    private var adNetworkAdapter: AdNetworkAdapter2? = null
    internal var externalListener: InterstitialAdUnitListener? = null
    private lateinit var internalAdListener: InterstitialAdUnitListener

    /**
     * internalAdListener is lateinit and is returned by provideAdListener. It must be assigned
     * before that method is first called, or the read throws.
     */
    init {
        loadAdapterRef()
        // A publisher listener of another type becomes null, and no events are forwarded to the
        // publisher.
        externalListener = mediationParams.publisherListener as? InterstitialAdUnitListener
        createInternalListener()
        initCallbacks()
    }

    private fun createInternalListener() {
        internalAdListener = object : InterstitialAdUnitListener {
            override fun onAdLoaded(ad: InterstitialAdUnit?) {
                reportLoad()
                val notVerifyReason = SdkController.notVerifyReason
                // Branch order matters. A not-verified reason wins over any ad. A null ad with no
                // such reason gets only the load report.
                when {
                    notVerifyReason != null -> {
                        externalListener?.let { ad }
                        reporter.reportNotVerified(
                            adViewRef.get(),
                            AdFormat.INTERSTITIAL,
                            AdSdk.NONE,
                            mediationParams.adUnitId.orEmpty(),
                            notVerifyReason,
                            ahListener
                        )
                    }

                    ad != null -> {
                        // When Prebid did not render the creative, the GAM interstitial inside the
                        // unit is wrapped so that GAM load and show events reach the publisher as
                        // Prebid events.
                        if (!AdInspector.isRenderedByPrebid(ad)) {
                            val adWrapper = ObjectFactory.findInstance(
                                AdManagerInterstitialAd::class.java,
                                ad,
                                adNetworkAdapter?.getGamAdConfig()?.md,
                            )

                            GamInterstitialAd(
                                mediationParams.copy(
                                    adInterceptor = AHGamInterstitialAd(),
                                    externalAdLoadCallback = createLoadCallback(
                                        ad, adWrapper
                                    )
                                )
                            ).bindLoadedAd(adWrapper)

                        } else {
                            reportDisplayed(ad)
                            externalListener?.let { ad }
                        }
                    }
                }
            }

            override fun onAdFailed(
                interstitialAdUnit: InterstitialAdUnit?, exception: AdException?
            ) {
                // Failures are passed through without being reported.
                externalListener?.onAdFailed(interstitialAdUnit, exception)
            }

            override fun onAdDisplayed(interstitialAdUnit: InterstitialAdUnit?) {
                reporter.trackDisplay()
                adListener?.onAdDisplayed(interstitialAdUnit)
                externalListener?.onAdDisplayed(interstitialAdUnit)
            }

            override fun onAdClicked(ad: InterstitialAdUnit?) {
                adListener?.onAdClicked()
                externalListener?.onAdClicked(ad)
            }

            override fun onAdClosed(ad: InterstitialAdUnit?) {
                // The internal listener is closed and stopped before the publisher is told.
                adListener?.onAdClosed()
                adListener?.onStop()
                externalListener?.onAdClosed(ad)
            }

            private fun reportDisplayed(ad: InterstitialAdUnit) {
                try {
                    val mediatorExtraData = buildMediatorExtraData(ad, null, null)
                    reportShow(ad, mediatorExtraData, "PrebidInterstitialAdapter")
                    // For a disallowed format, the handle's ad network becomes the listener. The
                    // handle is released only when that network is non-null.
                    if (!isFormatAllowed(adHandle, AdFormat.INTERSTITIAL)) {
                        adHandle?.let { handle ->
                            adListener = handle.adNetwork
                            if (adListener != null) {
                                handle.release()
                            }
                        }
                    }
                } catch (e: Exception) {
                    ErrorLogger.logException(e)
                }
            }

            // GAM errors are mapped to AdException with a fixed message plus the GAM message. With
            // no GAM ad, no show events are forwarded.
            private fun createLoadCallback(
                prebidAd: InterstitialAdUnit, gamAd: AdManagerInterstitialAd?,
            ): AdManagerInterstitialAdLoadCallback {
                return object : AdManagerInterstitialAdLoadCallback() {
                    override fun onAdLoaded(gamAd: AdManagerInterstitialAd) {
                        externalListener?.let { prebidAd }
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

    override fun provideAdListener(): InterstitialAdUnitListener = internalAdListener

    /**
     * Re-reads the adapter after the base refresh so that later lookups use the registry's current
     * entry.
     */
    override fun refresh() {
        super.refresh()
        loadAdapterRef()
    }

    override fun registerAdView() = Unit

    override fun unregisterAdView() = Unit

    override fun releaseAdView() = Unit

    override fun buildMediatorExtraData(
        view: InterstitialAdUnit,
        creativeId: String?,
        excludedData: Any?
    ): MediatorExtraData {
        // adUnitId is null when the config or the event handler is absent. currentAdUnitId is
        // overwritten even then.
        val eventHandler = ObjectFactory.findInstance(
            InterstitialEventHandler::class.java,
            view,
            adNetworkAdapter?.getEventHandlerConfig()?.md
        )
        val adUnitId = eventHandler?.let { AdInspector.extractAdUnitId(it) }
        currentAdUnitId = adUnitId
        return MediatorExtraData(
            AdSdk.PREBID,
            view,
            AdFormat.INTERSTITIAL,
            adUnitId
        )
    }

    private fun loadAdapterRef() {
        // A missing registration, or one of another type, leaves null. The config lookups then
        // pass null md.
        adNetworkAdapter = AdSdkRegistry.getInstance().getAdapter(
            AdSdk.PREBID,
            AdFormat.INTERSTITIAL
        ) as? AdNetworkAdapter2
    }
}

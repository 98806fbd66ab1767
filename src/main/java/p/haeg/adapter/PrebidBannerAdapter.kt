package p.haeg.adapter

import com.mibefen.sdk.engine.AdSdk
import com.mibefen.sdk.engine.adformat.AdFormat
import org.prebid.mobile.api.exceptions.AdException
import org.prebid.mobile.api.rendering.BannerView
import org.prebid.mobile.api.rendering.listeners.BannerViewListener
import org.prebid.mobile.rendering.bidding.interfaces.BannerEventHandler

class PrebidBannerAdapter(val mediationParams: MediationParams) :
    AdMediator<BannerView>(mediationParams) {

    lateinit var internalAdListener: BannerViewListener
    var prebidListener: BannerViewListener? = null

    /**
     * The internal listener must exist before initListeners can attach it.
     */
    init {
        createInternalListener()
        initListeners()
    }

    override fun retrievePublisherListener() {
        try {
            // Finds the publisher listener on the view by field type name. On failure the error is
            // reported and prebidListener stays as it was.
            adViewRef.get()?.let { view ->
                prebidListener = ReflectionUtils.readField(
                    view,
                    ReflectionUtils.findFieldByTypeName(view.javaClass, "BannerViewListener")
                ) as? BannerViewListener
            }
        } catch (e: Exception) {
            ErrorReporter.report(
                ErrorType.MISSING_AD_LISTENER,
                "BannerViewListener is Missing Prebid BannerViewListener"
            )
            exceptionHandler.handle(e)
        }
    }

    override fun attachInternalListener() {
        // Guards the lateinit field in case attaching happens before createInternalListener.
        if (::internalAdListener.isInitialized) {
            adViewRef.get()?.setBannerListener(internalAdListener)
        }
    }

    fun createInternalListener() {
        internalAdListener = object : BannerViewListener {
            override fun onAdClicked(bannerView: BannerView?) {
                prebidListener?.onAdClicked(bannerView)
            }

            override fun onAdClosed(bannerView: BannerView?) {
                prebidListener?.onAdClosed(bannerView)
            }

            override fun onAdDisplayed(view: BannerView?) {
                // The internal event listener sees the display before the publisher listener does.
                adEventListener?.onAdDisplayed(view)
                prebidListener?.onAdDisplayed(view)
            }

            override fun onAdFailed(bannerView: BannerView?, exc: AdException?) {
                prebidListener?.onAdFailed(bannerView, exc)
            }

            override fun onAdLoaded(view: BannerView?) {
                // Load events trigger notification and verification here and are not passed on to
                // prebidListener.
                notifyAdLoaded()
                handleLoadedAd(view)
            }
        }
    }

    override fun getInternalListener(): BannerViewListener {
        return internalAdListener
    }

    override fun releaseResources() {

    }

    override fun createAdapterAd(
        view: BannerView,
        creativeId: String?,
        excludedData: Any?
    ): MediatorExtraData {
        this.creativeId = creativeId
        return MediatorExtraData(AdSdk.PREBID, view, AdFormat.BANNER, creativeId)
    }

    override fun handleLoadedAd(adRefObject: Any?) {
        adVerifier.beginVerification()
        // When a reason not to verify exists, the ad is reported as not verified, with "" for a
        // missing ad unit id, and no inspection follows.
        val notVerifyReason = SdkController.getNotVerifyReason()
        notVerifyReason?.let {
            prebidListener?.let {
                adRefObject as BannerView?
            }
            adVerifier.reportNotVerified(
                adViewRef.get(), AdFormat.BANNER, AdSdk.NONE,
                mediationParams.getAdUnitId() ?: "", notVerifyReason, verificationCallback
            )
            return
        }
        adRefObject?.let {
            ObjectFactory.findOfType(BannerEventHandler::class.java, adRefObject, 0)?.let { handler ->
                ReflectionUtils.findField(handler.javaClass, "embeddedBanner")?.also { field ->
                    field.isAccessible = true
                    // A non-null embeddedBanner is processed as an ad view. When it is null, the
                    // BannerView itself is handled instead.
                    field.get(handler)?.let {
                        AdViewHandler(mediationParams).processAdView(it)
                    } ?: run {
                        handleEmbeddedBanner(adRefObject as BannerView, handler)
                    }
                }?.let {
                    prebidListener?.let {
                        adRefObject as BannerView
                    }
                }
            }
        }
    }

    fun handleEmbeddedBanner(
        bannerView: BannerView,
        eventHandler: BannerEventHandler
    ) {
        var adObject = createAdapterAd(
            bannerView,
            AdInspector.instance.getCreativeId(eventHandler), null
        )
        // Uses the first and last configured sizes. With one size both are the same, and with no
        // sizes both are null.
        var adSize = bannerView.bidResponse.adUnitConfiguration.sizes
        adObject.setAdSize(
            AdSize2(
                AdFormat.BANNER,
                adSize.firstOrNull(),
                adSize.lastOrNull()
            )
        )
        processAd(bannerView, adObject, "PrebidBannerAdapter")
        // When the check fails, the mediated ad's network becomes the event listener.
        if (!checkAd(mediatedAd, AdFormat.BANNER)) {
            mediatedAd?.let {
                adEventListener = it.adNetwork
                if (adEventListener != null) {
                    it.adObject
                }
            }
        }
    }
}

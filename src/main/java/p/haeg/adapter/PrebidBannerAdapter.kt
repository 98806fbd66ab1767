/*
 * Puts an internal listener on a Prebid BannerView so its events can be inspected before they
 * reach the publisher's own listener, which is read from the view by reflection. On load it
 * notifies, checks whether verification is possible, and then either reports the ad as not
 * verified or digs the event handler's embedded banner out of the view. That banner is either
 * processed as a view or used to build ad info and a verifier-supplied event listener. The
 * publisher's onAdLoaded is called on both paths.
 */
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
     * createInternalListener must come before attachCallbacks, which skips an uninitialized
     * listener, and the publisher's listener is read before attachCallbacks sets the internal one
     * on the view.
     */
    init {
        createInternalListener()
        retrievePublisherListener()
        attachCallbacks()
        initialize()
    }

    fun retrievePublisherListener() {
        // Any reflection failure is reported as a missing listener and logged; prebidListener then
        // stays null, so events are still inspected but not forwarded.
        try {
            adObjectRef.get()?.let { view ->
                prebidListener = ReflectionUtils.getFieldValue(
                    view,
                    ReflectionUtils.findField(view.javaClass, "BannerViewListener")
                ) as? BannerViewListener
            }
        } catch (e: Exception) {
            ErrorReporter.report(
                ErrorType.MISSING_AD_LISTENER,
                "BannerViewListener is Missing Prebid BannerViewListener"
            )
            ErrorLogger.log(e)
        }
    }

    override fun attachCallbacks() {
        // The guard lets calls made before createInternalListener do nothing instead of throwing.
        if (::internalAdListener.isInitialized) {
            adObjectRef.get()?.setBannerListener(internalAdListener)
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
                // Only the display event also goes to adEventListener, and it does so before the
                // publisher hears of it.
                adEventListener?.onAdShowed(view)
                prebidListener?.onAdDisplayed(view)
            }

            override fun onAdFailed(bannerView: BannerView?, exc: AdException?) {
                prebidListener?.onAdFailed(bannerView, exc)
            }

            override fun onAdLoaded(view: BannerView?) {
                // Load events trigger notification and verification here, then reach prebidListener.
                notifyAdLoaded()
                handleLoadedAd(view)
            }
        }
    }

    override fun getLoadCallback(): BannerViewListener {
        return internalAdListener
    }

    override fun onDestroyed() {

    }

    override fun createAdInfo(
        view: BannerView,
        creativeId: String?,
        excludedData: Any?
    ): MediatorExtraData {
        // Building the info also records the creative id as adUnitId.
        this.adUnitId = creativeId
        return MediatorExtraData(AdSdk.PREBID, view, AdFormat.BANNER, creativeId)
    }

    fun handleLoadedAd(adRefObject: Any?) {
        onNewAdLoaded()
        val notVerifyReason = SdkController.getNotVerifyReason()
        // A non-null reason ends the load here: the publisher is told, and the ad is reported as
        // not verified, with an empty unit id when none is set.
        notVerifyReason?.let {
            prebidListener?.onAdLoaded(adRefObject as BannerView?)
            mediationReporter.reportNotVerified(
                adObjectRef.get(), AdFormat.BANNER, AdSdk.NONE,
                mediationParams.adUnitId ?: "", notVerifyReason, ahListener
            )
            return
        }
        adRefObject?.let {
            // If no handler or field is found, only the publisher callback below runs; a non-null
            // embeddedBanner goes to AdViewHandler, and a null one makes this adapter build the ad
            // info itself.
            ObjectFactory.findObject(ReflectionId.UNCACHEABLE, BannerEventHandler::class.java, adRefObject, null)?.let { handler ->
                ReflectionUtils.findField(handler.javaClass, "embeddedBanner")?.also { field ->
                    field.isAccessible = true
                    field.get(handler)?.let {
                        AdViewHandler(mediationParams).processAdView(it)
                    } ?: run {
                        handleEmbeddedBanner(adRefObject as BannerView, handler)
                    }
                }
            }
        }
        prebidListener?.onAdLoaded(adRefObject as BannerView?)
    }

    fun handleEmbeddedBanner(
        bannerView: BannerView,
        eventHandler: BannerEventHandler
    ) {
        var adObject = createAdInfo(
            bannerView,
            AdInspector.extractAdUnitId(eventHandler), null
        )
        // The first and last configured sizes become the AdSize values; with one size both refer
        // to it, and with none both are null.
        var adSize = bannerView.bidResponse.adUnitConfiguration.sizes
        adObject.adSize = (
            AdSize(
                AdFormat.BANNER,
                adSize.firstOrNull(),
                adSize.lastOrNull()
            )
        )
        updateAdInfo(bannerView, adObject, "PrebidBannerAdapter")
        // When verification is not skipped, the ad's verifier gives the event listener.
        if (!isVerificationSkipped(adVerifier, AdFormat.BANNER)) {
            adVerifier?.let {
                adEventListener = it.createEventListener()
                if (adEventListener != null) {
                    it.notifyAdLoaded()
                }
            }
        }
    }
}

/*
 * Relays Yandex banner events. The internal listener returned by getLoadCallback forwards each
 * event to adEventListener, created by the verifier after load, and then to the publisher's
 * listener taken from mediationParams. On load it builds mediator data from the banner held in
 * adObjectRef and launches a coroutine in scope that updates the ad info and sets up verification.
 * Only after that job completes does it post the publisher's onAdLoaded on the main thread.
 */
package p.haeg.adapter

import com.mibefen.sdk.engine.AdSdk
import com.mibefen.sdk.engine.adformat.AdFormat
import com.yandex.mobile.ads.banner.BannerAdEventListener
import com.yandex.mobile.ads.banner.BannerAdView
import com.yandex.mobile.ads.common.AdRequestError
import com.yandex.mobile.ads.common.ImpressionData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class YandexBannerHandler(
    mediationParams: MediationParams
) : AdMediator<BannerAdView?>(mediationParams) {

    /**
     * Null when the publisher's listener is not a BannerAdEventListener; every forward below then
     * does nothing.
     */
    private var externalListener: BannerAdEventListener? =
        mediationParams.adListener as? BannerAdEventListener

    init {
        // Properties and init blocks run in declaration order, so externalListener is set at this
        // point but internalListener, declared below, is not yet.
        initialize()
    }

    override fun getLoadCallback(): BannerAdEventListener? {
        return internalListener
    }

    fun onResume() {}

    fun onPause() {}

    override fun onDestroyed() {}

    private val internalListener = object : BannerAdEventListener {

        override fun onAdLoaded() {
            notifyAdLoaded()
            // Needs the banner view still held in adObjectRef: createAdInfo and the
            // non-null assertion below both throw once the reference is cleared.
            var mediatorAdUnitData =
                createAdInfo(adObjectRef.get(), null, null)
            createAdNetworkParams(
                adObjectRef.get()!!,
                mediatorAdUnitData,
                "YandexMediationAdapter"
            ).apply {
                scope.launch {
                    updateAdInfo(loadedAd, mediatorExtraData, adFormatName)
                    // When verification is skipped adEventListener is not set here, so later
                    // clicks and leave or return events reach only the publisher.
                    if (isVerificationSkipped(adVerifier, AdFormat.BANNER)) {
                        return@launch
                    }
                    adEventListener = adVerifier?.createEventListener()
                    if (adEventListener != null) {
                        adVerifier?.notifyAdLoaded()
                    }
                }.invokeOnCompletion {
                    // Switches back to the main thread once the ad network handler is set up
                    ScopeProvider.sharedScope.launch(Dispatchers.Main) {
                        externalListener?.onAdLoaded()
                    }
                }
            }
        }

        override fun onAdFailedToLoad(error: AdRequestError) {
            ErrorLogger.log("Yandex onAdFailedToShow");
            externalListener?.onAdFailedToLoad(error);
        }

        override fun onAdClicked() {
            adEventListener?.onAdClicked();
            ErrorLogger.log("Yandex onAdClicked");
            externalListener?.onAdClicked();
        }

        override fun onLeftApplication() {
            // Leaving the app is reported to the verifier as a close.
            adEventListener?.onAdClosed();
            ErrorLogger.log("Yandex onLeftApplication");
            externalListener?.onLeftApplication();
        }

        override fun onReturnedToApplication() {
            adEventListener?.onReturnedToApp(adObjectRef.get());
            ErrorLogger.log("Yandex onLeftApplication");
            externalListener?.onReturnedToApplication();
        }

        override fun onImpression(data: ImpressionData?) {
            ErrorLogger.log("Yandex onAdImpression");
            externalListener?.onImpression(data);
        }
    }

    override fun createAdInfo(
        view: BannerAdView?,
        creativeId: String?,
        excludedData: Any?
    ): MediatorExtraData {
        // Every call overwrites adUnitId as a side effect.
        this@YandexBannerHandler.adUnitId = "demo-banner-yandex"
        return MediatorExtraData(
            AdSdk.YANDEX,
            view!!,
            AdFormat.BANNER,
            adUnitId
        )
    }

}

/*
 * Connects Google Ad Manager interstitial callbacks to an OpenWrap POBInterstitial listener. The
 * OpenWrap ad, the Ad Manager ad and the publisher listener are held weakly; resolveLoadCallback
 * reads them back, and buildLoadCallback first installs a full-screen callback on the Ad Manager
 * ad and then returns a load callback. Both callbacks pass each Ad Manager event to the listener
 * with the OpenWrap ad as its source, turning Ad Manager errors into POBError with the same code
 * and message. clearReferences drops all held objects.
 */
package p.haeg.adapter

import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.admanager.AdManagerInterstitialAd
import com.google.android.gms.ads.admanager.AdManagerInterstitialAdLoadCallback
import com.pubmatic.sdk.common.POBError
import com.pubmatic.sdk.openwrap.interstitial.POBInterstitial
import java.lang.ref.WeakReference

class OpenWrapInterstitialBridge(
    openWrapDFPAd: POBInterstitial,
    gamInterstitialAd: AdManagerInterstitialAd?,
    publisherAdListener: POBInterstitial.POBInterstitialListener?,
) {
    /**
     * Weak references do not keep the ads or listener alive; once one is collected,
     * resolveLoadCallback returns null.
     */
    var openWrapAdRef: WeakReference<POBInterstitial>? = WeakReference(openWrapDFPAd)
    var gamAdRef: WeakReference<AdManagerInterstitialAd?>? = WeakReference(gamInterstitialAd)
    var listenerRef: WeakReference<POBInterstitial.POBInterstitialListener?>? = WeakReference(publisherAdListener)

    /**
     * Strong references to the callbacks this class created itself, kept until clearReferences.
     */
    var gamLoadCallback: AdManagerInterstitialAdLoadCallback? = null
    var gamFullScreenCallback: FullScreenContentCallback? = null

    fun resolveLoadCallback(): AdManagerInterstitialAdLoadCallback? {
        val openWrapDFPAd = openWrapAdRef?.get()
        val gamAd = gamAdRef?.get()
        val publisherAdListener = listenerRef?.get()
        return buildLoadCallback(openWrapDFPAd, gamAd, publisherAdListener)
    }

    fun bindFullScreenCallback(
        openWrapDFPAd: POBInterstitial,
        gamAd: AdManagerInterstitialAd?,
        publisherAdListener: POBInterstitial.POBInterstitialListener?,
    ) {
        // A non-null result from ObjectFactory.create for FullScreenContentCallback on the
        // OpenWrap ad is treated as an existing callback, so none is installed over it.
        val callbackExists = ObjectFactory.create(
            ReflectionId.UNCACHEABLE,
            FullScreenContentCallback::class.java,
            openWrapDFPAd,
            4,
        ) != null

        // With no Ad Manager ad there is nothing to attach to, and gamFullScreenCallback keeps its
        // previous value.
        if (callbackExists || gamAd == null) return

        gamFullScreenCallback = object : FullScreenContentCallback() {
            override fun onAdClicked() {
                publisherAdListener?.onAdClicked(openWrapDFPAd)
            }

            override fun onAdDismissedFullScreenContent() {
                publisherAdListener?.onAdClosed(openWrapDFPAd)
            }

            override fun onAdFailedToShowFullScreenContent(gamError: AdError) {
                publisherAdListener?.onAdFailedToShow(
                    openWrapDFPAd,
                    POBError(gamError.code, gamError.message),
                )
            }

            override fun onAdImpression() {
                publisherAdListener?.onAdImpression(openWrapDFPAd)
            }

            // Ad Manager's showed event maps to onAdOpened, and its dismissed event to onAdClosed.
            override fun onAdShowedFullScreenContent() {
                publisherAdListener?.onAdOpened(openWrapDFPAd)
            }
        }
        gamAd.fullScreenContentCallback = gamFullScreenCallback
    }

    fun buildLoadCallback(
        openWrapDFPAd: POBInterstitial?,
        gamAd: AdManagerInterstitialAd?,
        publisherAdListener: POBInterstitial.POBInterstitialListener?,
    ): AdManagerInterstitialAdLoadCallback? {
        // All three objects are needed; if any is missing, no callback is bound and null is
        // returned.
        if (openWrapDFPAd == null || gamAd == null || publisherAdListener == null) return null

        // The full-screen callback is bound before the load callback is handed out, so show events
        // are already routed when loading starts.
        bindFullScreenCallback(openWrapDFPAd, gamAd, publisherAdListener)
        return getOrCreateLoadCallback(openWrapDFPAd, publisherAdListener)
    }

    fun getOrCreateLoadCallback(
        openWrapDFPAd: POBInterstitial,
        publisherAdListener: POBInterstitial.POBInterstitialListener?,
    ): AdManagerInterstitialAdLoadCallback {
        val existing = ObjectFactory.create(
            ReflectionId.UNCACHEABLE,
            AdManagerInterstitialAdLoadCallback::class.java,
            openWrapDFPAd,
            1,
        )
        // An existing callback is returned as is and is not stored in gamLoadCallback.
        if (existing != null) return existing

        val created = object : AdManagerInterstitialAdLoadCallback() {
            override fun onAdLoaded(gamAd: AdManagerInterstitialAd) {
                publisherAdListener?.onAdReceived(openWrapDFPAd)
            }

            override fun onAdFailedToLoad(gamError: LoadAdError) {
                publisherAdListener?.onAdFailedToLoad(openWrapDFPAd, POBError(gamError.code, gamError.message))
            }
        }
        gamLoadCallback = created
        return created
    }

    /**
     * Only the referents are cleared and the WeakReference objects stay, so later
     * resolveLoadCallback calls return null.
     */
    fun clearReferences() {
        openWrapAdRef?.clear()
        gamAdRef?.clear()
        listenerRef?.clear()
        gamLoadCallback = null
        gamFullScreenCallback = null
    }
}

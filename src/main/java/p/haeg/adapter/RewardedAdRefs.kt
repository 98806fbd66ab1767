/*
 * Bridges a Google rewarded ad that is loaded for an OpenWrap POBRewardedAd to the publisher's
 * POBRewardedAdListener. The two ads and the listener are held weakly, and createLoadCallback
 * resolves them. When all three still exist, it installs a full-screen callback on the Google ad
 * and returns a load callback. Both callbacks turn Google events and errors into listener calls
 * that name the OpenWrap ad, and callbacks found inside the OpenWrap ad by reflection are used in
 * place of new ones.
 */
package p.haeg.adapter

import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.rewarded.RewardedAd
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback
import com.pubmatic.sdk.common.POBError
import com.pubmatic.sdk.rewardedad.POBRewardedAd
import java.lang.ref.WeakReference

class RewardedAdRefs(
    openWrapDFPAd: POBRewardedAd,
    gamRewardedAd: RewardedAd?,
    publisherAdListener: POBRewardedAd.POBRewardedAdListener?
) {

    // store all
    var adRef: WeakReference<POBRewardedAd>? = WeakReference(openWrapDFPAd)
    /**
     * A null Google ad is wrapped as an empty reference, which makes createLoadCallback return
     * null.
     */
    var gamAdRef: WeakReference<RewardedAd>? = WeakReference(gamRewardedAd)
    var listenerRef: WeakReference<POBRewardedAd.POBRewardedAdListener>? =
        WeakReference(publisherAdListener)

    // RewardedAdLoadCallback
    var loadCallback: RewardedAdLoadCallback? = null

    // FullScreenContentCallback
    var fullScreenCallback: FullScreenContentCallback? = null

    fun setFullScreenCallback(
        openWrapDFPAd: POBRewardedAd,
        gamAd: RewardedAd?,
        publisherAdListener: POBRewardedAd.POBRewardedAdListener?
    ) {
        // A new callback is built only when none is found in the OpenWrap ad and a Google ad
        // exists; otherwise fullScreenCallback and the Google ad's callback stay as they were.
        if (ObjectFactory.findObject(
                ReflectionId.UNCACHEABLE,
                FullScreenContentCallback::class.java,
                openWrapDFPAd,
                4
            ) == null && gamAd != null
        ) {
            // Kept in a field so that clearRefs can drop it.
            fullScreenCallback = object : FullScreenContentCallback() {

                override fun onAdClicked() {
                    publisherAdListener?.onAdClicked(openWrapDFPAd)
                }

                override fun onAdDismissedFullScreenContent() {
                    publisherAdListener?.onAdClosed(openWrapDFPAd)
                }

                override fun onAdFailedToShowFullScreenContent(gamError: AdError) {
                    // Google's error code and message are copied into a POBError for the
                    // publisher.
                    publisherAdListener?.onAdFailedToShow(openWrapDFPAd, POBError(gamError.code, gamError.message))
                }

                override fun onAdImpression() {
                    publisherAdListener?.onAdImpression(openWrapDFPAd)
                }

                override fun onAdShowedFullScreenContent() {
                    publisherAdListener?.onAdOpened(openWrapDFPAd)
                }
            }
            gamAd.fullScreenContentCallback = fullScreenCallback
        }
    }

    fun createLoadCallbackFor(
        openWrapDFPAd: POBRewardedAd?,
        gamAd: RewardedAd?,
        publisherAdListener: POBRewardedAd.POBRewardedAdListener?
    ): RewardedAdLoadCallback? {
        // All three objects are required; if any is null, no callback is set up and null is
        // returned.
        return if (openWrapDFPAd != null && gamAd != null && publisherAdListener != null) {
            setFullScreenCallback(openWrapDFPAd, gamAd, publisherAdListener)
            buildLoadCallback(openWrapDFPAd, publisherAdListener)
        } else {
            null
        }
    }

    fun buildLoadCallback(
        openWrapDFPAd: POBRewardedAd,
        publisherAdListener: POBRewardedAd.POBRewardedAdListener?
    ): RewardedAdLoadCallback {
        // A callback found in the OpenWrap ad is returned as it is; only a newly built one is
        // stored in loadCallback.
        return ObjectFactory.findObject(ReflectionId.UNCACHEABLE, RewardedAdLoadCallback::class.java, openWrapDFPAd, 1)
            ?: object : RewardedAdLoadCallback() {
                override fun onAdLoaded(gamAd: RewardedAd) {
                    publisherAdListener?.onAdReceived(openWrapDFPAd)
                }

                override fun onAdFailedToLoad(gamError: LoadAdError) {
                    publisherAdListener?.onAdFailedToLoad(
                        openWrapDFPAd, POBError(gamError.code, gamError.message)
                    )
                }
            }.also {
                loadCallback = it
            }
    }

    fun createLoadCallback(): RewardedAdLoadCallback? {
        // Each referent may have been collected, and then the call returns null.
        val adRef = adRef?.get()
        val gamAd = gamAdRef?.get()
        val listener = listenerRef?.get()
        return createLoadCallbackFor(adRef, gamAd, listener)
    }

    fun clearRefs() {
        // The referents are cleared, but the reference holders stay, so later calls to
        // createLoadCallback return null.
        adRef?.clear()
        gamAdRef?.clear()
        listenerRef?.clear()
        loadCallback = null
        fullScreenCallback = null
    }
}

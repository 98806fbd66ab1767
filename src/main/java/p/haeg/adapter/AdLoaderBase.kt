package p.haeg.adapter

import java.lang.ref.WeakReference

abstract class AdLoaderBase(val adNetworkParams: AdNetworkParams) {

    abstract fun createPrimaryExtractor(): AdDataExtractor<Any>?
    abstract fun createFallbackExtractor(): AdDataExtractor<Any>?

    fun getAppropriateExtractor(): AdDataExtractor<Any>? {
        // Rewarded ads use the primary extractor and all other formats the secondary. Either may
        // return null.
        return if (adNetworkParams.isRewarded) {
            createPrimaryExtractor()
        } else {
            createFallbackExtractor()
        }
    }

    /** Hands the ad to the extractor of its format; the loaders name this step bindAdView or loadAd. */
    open fun bindAdView(adView: WeakReference<Any>) = loadAd(adView)

    open fun loadAd(adView: WeakReference<Any>) {
        getAppropriateExtractor()?.loadAd(adView)
    }
}

package p.haeg.adapter

abstract class AdLoaderBase(val adNetworkParams: AdNetworkParams) {

    abstract fun getPrimaryExtractor(): AdDataExtractor<Any?>?
    abstract fun getSecondaryExtractor(): AdDataExtractor<Any?>?

    fun getAppropriateExtractor(): AdDataExtractor<Any?>? {
        // Rewarded ads use the primary extractor and all other formats the secondary. Either may
        // return null.
        return if (adNetworkParams.isRewarded) {
            getPrimaryExtractor()
        } else {
            getSecondaryExtractor()
        }
    }
}

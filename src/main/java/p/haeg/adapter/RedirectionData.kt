package p.haeg.adapter

/** Where an ad was redirected from: the header-bidding adapter and the tag it was redirected to. */
class RedirectionData(var hbAdapterName: String?, var redirectedTagName: String?) {
    fun clear() {
        hbAdapterName = null
        redirectedTagName = null
    }

    fun release() = clear()

    /** Cleared: it tells of no redirection any more. */
    fun isDestroyed(): Boolean = hbAdapterName == null && redirectedTagName == null

    fun isRedirect(): Boolean = !hbAdapterName.isNullOrBlank()

    fun redirectAdapterName(): String? = hbAdapterName
}

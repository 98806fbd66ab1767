package p.haeg.adapter

/** A kind of content that an ad network hands over, with the network's name. */
enum class ContentType(val networkName: String) {
    /** An AdMob ad that redirects to another network's creative. */
    ADMOB_REDIRECTION("admob")
}

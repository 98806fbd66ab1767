package p.haeg.adapter

import android.webkit.URLUtil

/**
 * Finds the web addresses held inside an object: its own string fields and elements, and those up
 * to ml levels further in.
 */
object AdUrlFinder {

    /** Every such address, in the order the search meets them; empty when there is none. */
    fun getUrlsOrEmpty(adObject: Any?, ml: Int): List<String> {
        val found = ArrayList<String>()
        if (adObject is String) {
            if (URLUtil.isNetworkUrl(adObject)) found.add(adObject)
            return found
        }
        ObjectFactory.findResult(ReflectionId.UNCACHEABLE, String::class.java, adObject, ml + 1, true) {
            if (URLUtil.isNetworkUrl(it)) found.add(it)
            false
        }
        return found
    }
}

package p.haeg.adapter

import com.mibefen.sdk.engine.adformat.AdDataType
import java.lang.ref.WeakReference

/**
 * Reads an ad's data (its markup, creative id and kind) from the ad object of one network.
 * [collectData] is handed the ad object; the getters give what was found.
 */
abstract class AdDataExtractor<T> {

    abstract fun collectData(adView: WeakReference<T>)

    abstract fun getData(): Any?

    open fun getAdDataType(): AdDataType = AdDataType.UNKNOWN

    open fun getCreativeType(): CreativeType2 = CreativeType2.UNKNOWN

    open fun getCreativeId(): String = ""

    open fun getAdLoadType(): AdLoadType? = null

    open fun onConfigChanged() {}

    /** Drops the data read so far. */
    open fun clear() {}
}

/*
 * Reads a custom network's ad for verification: the view handed to setAdView is held weakly and
 * served as the data, while content type and creative id come from the protocol's properties.
 */
package p.haeg.adapter

import com.mibefen.sdk.adapter.AdQualityAdNetworkProperties
import com.mibefen.sdk.engine.adformat.AdDataType
import java.lang.ref.WeakReference

/** Reads a custom network's ad from the properties its protocol handed over. */
class AdQualityMetaDataExtractor(private val properties: AdQualityAdNetworkProperties) : AdDataExtractor<Any>() {
    private var adView: WeakReference<Any>? = null

    override fun setAdView(adView: WeakReference<Any>) {
        this.adView = adView
    }

    /**
     * Null until setAdView runs, and null again once the view has been garbage collected.
     */
    override fun getData(): Any? = adView?.get()

    override fun getDataType(): AdDataType = properties.contentType

    override fun getCreativeId(): String = properties.creativeId.orEmpty()
}

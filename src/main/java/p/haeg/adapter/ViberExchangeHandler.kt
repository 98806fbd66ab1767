package p.haeg.adapter

import com.mibefen.sdk.adapter.AdQualityAdNetworkProperties
import com.mibefen.sdk.engine.AdSdk
import java.lang.ref.WeakReference

/**
 * A Viber Exchange ad as the verification sees it: the ids the host's protocol gave for it, the
 * mediator's ad (held weakly) and the network's extractor.
 */
internal class ViberExchangeHandler(
    val mediatorSdk: AdSdk,
    mediatorAdObject: Any?,
    private val properties: AdQualityAdNetworkProperties,
    override val extractor: AdDataExtractor2<Any?>,
) : AdPlayerState {
    private var adRef: WeakReference<Any?>? = WeakReference(mediatorAdObject)

    override val adSdk: AdSdk get() = properties.adNetwork
    override val creativeId: String? get() = properties.creativeId
    override val adConfig: Any? = null

    override fun getAdUnitId(): String = properties.mediationAdUnitId ?: ""

    override fun stop() {
        adRef?.clear()
    }

    override fun release() {
        stop()
        adRef = null
    }
}

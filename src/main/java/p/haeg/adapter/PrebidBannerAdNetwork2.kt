/*
 * Holds a banner whose ad data comes from a winning bid, looked up once at construction from the
 * protocol registered under VIBER_EXCHANGE. createAdNetwork and resolveAdObject both read that
 * bid, and release clears it.
 */
package p.haeg.adapter

import android.webkit.WebView
import com.mibefen.sdk.adapter.AdQualityAdNetworkProperties
import com.mibefen.sdk.adapter.AdQualityAdNetworkProtocol
import com.mibefen.sdk.engine.AdSdk
import com.mibefen.sdk.engine.adformat.AdDataType
import com.mibefen.sdk.engine.adformat.AdFormat

internal class PrebidBannerAdNetwork2(val adNetworkParams: AdNetworkParams) :
    AdHolder2() {

    private var winningBid : AdQualityAdNetworkProperties?

    init {
        // A null ad object is replaced with Unit, so getWinningBid always receives a non-null
        // value.
        val bannerView = adNetworkParams.mediatorExtraData.adObject ?: Unit

        val adqProtocol = SdkController.adNetworkProtocols[AdSdk.VIBER_EXCHANGE] as AdQualityAdNetworkProtocol?

        if (adqProtocol != null) {
            val adUnitId = adNetworkParams.mediatorExtraData.adUnitId
            winningBid = adqProtocol.getWinningBid(adUnitId, AdFormat.BANNER, bannerView)
        } else {
            winningBid = null
        }
    }

    override fun createAdParams(): AdNetworkParams = adNetworkParams

    override fun createAdData(): AdEventListener3? = null

    override fun createAdNetwork(): AdEventListener4? {
        val bid = winningBid
        // No adapter is built when there is no bid or when its content type is UNKNOWN. After
        // release the bid is null, so this also returns null.
        return if (bid != null && bid.contentType != AdDataType.UNKNOWN) {
            AdQualityAdNetworkFactory(bid).createAdapter(adNetworkParams)
        } else null
    }

    override fun resolveAdObject(): WebView? {
        return winningBid?.webViewRef
    }

    override fun release() {
        super.release()
        winningBid = null
    }
}

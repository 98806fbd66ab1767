/*
 * Extracts creative details from a BidMachine native ad. On load it records the creative id and
 * whether the ad has video, then searches the ad object for the configured keys and keeps the
 * first non-empty enclosing map as JSON. The key configuration is fetched from AdSdkRegistry at
 * construction and again on each refresh. clearData resets the id so that the next loadAd runs
 * again.
 */
package p.haeg.adapter

import com.mibefen.sdk.engine.AdSdk
import com.mibefen.sdk.engine.adformat.AdFormat
import io.bidmachine.nativead.NativeAd
import java.lang.ref.WeakReference
import org.json.JSONObject

internal class BidMachineNativeAd : AdDataExtractor<Any>() {
    private var creativeId: String = ""
    override fun getCreativeId(): String = creativeId
    private var creativeType: CreativeType2 = CreativeType2.NORMAL
    override fun getCreativeType(): CreativeType2 = creativeType

    override fun getLoadType(): AdLoadType? = AdLoadType.NATIVE_AD

    private var adapter: NativeAdConfig? = null
    private var jsonData: JSONObject? = null

    init {
        loadAdapter()
    }

    override fun loadAd(adView: WeakReference<Any>) {
        // A second loadAd is ignored once a non-blank id is stored, until clearData. It is also
        // ignored when the NativeAd class is absent. If auctionResult is null the id stays blank,
        // so a later load retries.
        if (!creativeId.isBlank() || !ClassChecker.isAvailable("io.bidmachine.nativead.NativeAd")) {
            return
        }

        val nativeAd = adView.get() as? NativeAd ?: return
        creativeId = nativeAd.auctionResult?.creativeId ?: ""
        creativeType = if (nativeAd.hasVideo()) CreativeType2.VIDEO else CreativeType2.NORMAL
        extractData(nativeAd)
    }

    override fun onRefresh() {
        loadAdapter()
    }

    override fun getData(): JSONObject? {
        return jsonData
    }

    override fun clearData() {
        jsonData = null
        creativeId = ""
    }

    private fun loadAdapter() {
        adapter = AdSdkRegistry
            .getInstance()
            .getAdapter(
                AdSdk.BID_MACHINE,
                AdFormat.NATIVE
            ) as? NativeAdConfig
    }

    private fun extractData(nativeAd: NativeAd) {
        // Keys are tried in this order: media, title, store URL. Any that the adapter lacks are
        // dropped, and the first match wins.
        val dataKeys = listOfNotNull(
            adapter?.mediaDetails,
            adapter?.titleData,
            adapter?.storeURLData
        )

        for (adData in dataKeys) {
            try {
                val key = adData.key
                // A key with no md depth is skipped. An exception on one key moves on to the next.
                val depth = adData.md ?: continue

                val dataMap = findDataMap(nativeAd, key, depth)
                if (!dataMap.isNullOrEmpty()) {
                    jsonData = dataMap.toJsonObject()
                    return
                }
            } catch (_: Exception) {
                // continue to next key
            }
        }

        // Reached only when no key yields a map. It also discards data from an earlier load.
        jsonData = null
    }

    private fun findDataMap(nativeAd: NativeAd, key: String, maxDeep: Int): Map<*, *>? {
        val stringField = StringFinder.find(nativeAd, key, maxDeep)
        // The string's parent counts only if it is a Map; any other parent gives null.
        return stringField?.parent as? Map<*, *>
    }
}

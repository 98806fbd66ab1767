package p.haeg.adapter

import java.lang.ref.WeakReference
import kotlinx.coroutines.CoroutineScope
import org.json.JSONObject

/**
 * The Pangle banner presenter's reader, which needs no config: the JSON the banner's view holds (as
 * a JSON object or text, up to [DEPTH] levels inside it), and whether it tells of a video (its
 * "image_mode", as [PangleAdResolver] reads it for full-screen ads). It reads on the caller's
 * thread; [scope] is the adapter's, which it is handed with.
 */
internal class AdTaskRunner(private val scope: CoroutineScope) : AdDataExtractor<Any>() {
    private var json: JSONObject? = null

    override fun setAdView(adView: WeakReference<Any>) {
        if (json != null) return
        json = ReflectionUtils.extractJsonData(ReflectionId.UNCACHEABLE, adView.get() ?: return, DEPTH, null, null)
    }

    override fun getData(): JSONObject? = json

    override fun getLoadType(): AdLoadType =
        if (json?.let { TtActivityRegistry.isValidImageMode(it.optInt("image_mode")) } == true) {
            AdLoadType.UNIFIED_NATIVE_AD_WITH_VIDEO
        } else {
            AdLoadType.NATIVE_BANNER_AD
        }

    override fun reset() {
        json = null
    }

    private companion object {
        const val DEPTH = 3
    }
}

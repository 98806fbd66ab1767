package p.haeg.adapter

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import java.lang.ref.WeakReference
import kotlin.coroutines.CoroutineContext

/**
 * A request to find the WebView of a loaded ad: the ad object (held weakly), the reflective lookup
 * (id and depth) for when the view hierarchy doesn't hold it, who is told, and what is reported
 * when it is missing.
 */
class AdLoadedEvent @JvmOverloads constructor(
    val scope: CoroutineScope,
    val reflectionId: ReflectionId,
    adView: Any?,
    val md: Int,
    val listener: AdEventListener?,
    val adNetworkClass: Class<*>,
    val functionName: String,
    val dataSetter: AdDataTypeSetter?,
    val callback: ((android.webkit.WebView?) -> Unit)? = null,
    val dispatcher: CoroutineDispatcher = Dispatchers.Main,
    val context: CoroutineContext = Dispatchers.Default
) {
    val adRef = WeakReference(adView)
}

/** The Bigo rewarded adapter's name for the same request. */
typealias WebViewExtractionRequest = AdLoadedEvent

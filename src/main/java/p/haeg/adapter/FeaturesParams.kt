/*
 * Holds the settings a FeatureManager is built with, plus the mutable hooks that destroy() drops.
 */
package p.haeg.adapter

import com.mibefen.sdk.engine.AdSdk
import com.mibefen.sdk.engine.adformat.AdFormat
import kotlinx.coroutines.CoroutineScope

data class FeaturesParams (

   internal var eventBus: EventBus?,
    val coroutineScope: CoroutineScope,
    val adSdk: AdSdk,
    val displayActivityClassNameList: List<String>,
    val presentationAdFormat: AdFormat,
    val mediationSdk: AdSdk,
    val adUnitId: String?,
    var playerMuter: AdLifecycle? = NoOpPlayerMuter(),
    var getForegroundClosableObject: (() -> Any?)? = null,
    ) {
    fun destroy() {
        // Releases the muter, a NoOpPlayerMuter by default, before clearing it, so a second
        // destroy() skips release; the callback and event bus become null too.
        playerMuter?.release()
        playerMuter = null
        getForegroundClosableObject = null
        eventBus = null
    }
}

package p.haeg.adapter

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch

/** Loads the stored copies of the SDK's configs, so ads checked before the next fetch use them. */
object ResourceLoader {
    fun load(dispatcher: CoroutineDispatcher) {
        ScopeProvider.sharedScope.launch(dispatcher) {
            AHConfig.sdkConfig.loadConfig(null)
        }
    }
}

package unnamed

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

/** The coroutine dispatcher for work off the main thread, under the name the SDK's files call. */
object AppDispatchers {
    @JvmField
    val background: CoroutineDispatcher = Dispatchers.IO
}

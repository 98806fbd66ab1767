// Stand-ins for renamed Compose runtime internals (Compose is not served): a recomposer host with
// its frame clock context (RecomposeHost; run is its recompose-and-apply loop, counted), the loop
// (RecomposeLoop) and the block that runs it on that clock (ClockedRecomposeBlock, kind 4), the
// frame clock of a context (RuntimeChecks: none without Compose), the holder of the animation
// duration scale (DurationScaleHolder) and the scale of a context (AnimationScaleFlows: the
// system's animator duration scale).
package unnamed

import android.content.Context
import android.provider.Settings
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

class RecomposeHost(@JvmField val clock: CoroutineContext = EmptyCoroutineContext) {
    @JvmField var runs = 0

    suspend fun run() {
        runs++
    }
}

class RecomposeLoop(private val host: RecomposeHost, completion: Any?) : suspend () -> Unit {
    override suspend fun invoke() = host.run()
}

class ClockedRecomposeBlock(
    private val host: RecomposeHost,
    private val loop: RecomposeLoop,
    private val parentClock: Any?,
    completion: Any?,
    private val kind: Int,
) : suspend (Any?) -> Unit {
    override suspend fun invoke(scope: Any?) = loop.invoke()
}

object RuntimeChecks {
    @JvmStatic
    fun frameClockOf(context: CoroutineContext): Any? = null
}

class DurationScaleHolder(@JvmField val scaleState: ObservableValue)

object AnimationScaleFlows {
    @JvmStatic
    fun forContext(context: Context): StateFlow<Float> =
        MutableStateFlow(Settings.Global.getFloat(context.contentResolver, Settings.Global.ANIMATOR_DURATION_SCALE, 1f))
}

/*
 * Packs three unrelated suspend callbacks into one class. Each public constructor fixes a case id
 * and what host, view and visible hold, and invoke casts them back for that case. Case 0 forwards
 * a flow into a collector unless visible is set. Case 1 starts or stops view visibility tracking
 * based on a Boolean argument. Any other id stores a value built from visible and the target.
 */
package unnamed

import android.view.View
import com.appodeal.ads.o0
import com.moloco.sdk.internal.publisher.d0
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.mraid.w
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.mraid.y
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.templates.creative.mraid.a
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.findViewTreeLifecycleOwner
import io.bidmachine.util.visibilitytracking.VisibilityTracker
import io.bidmachine.util.visibilitytracking.VisibilityTrackerImpl
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.emitAll

class VisibilityObserverLambda private constructor(
    private val caseId: Int,
    private val host: Any,
    private val view: Any,
    private val visible: Boolean = false,
) : suspend (Any?) -> Unit {

    /**
     * Here visible keeps its false default because the flag arrives as the invoke argument.
     */
    constructor(tracker: VisibilityTracker, view: View) : this(1, tracker, view)

    constructor(component: a, visible: Boolean, target: y) : this(2, component, target, visible)

    /**
     * The parameter order differs from the field order: source becomes host and target becomes
     * view.
     */
    constructor(visible: Boolean, source: Flow<*>, target: FlowCollector<*>) : this(0, source, target, visible)

    override suspend fun invoke(argument: Any?) {
        when (caseId) {
            0 -> {
                // When visible is true, nothing is emitted and invoke returns at once; the
                // argument is unused in this case.
                if (!visible) {
                    @Suppress("UNCHECKED_CAST")
                    (view as FlowCollector<Any?>).emitAll(host as Flow<Any?>)
                }
            }
            1 -> {
                val collector = host as VisibilityTracker
                val androidView = view as View

                // For this case the invocation argument carries the visibility flag.
                if (argument as Boolean) {
                    val lifecycle: Lifecycle? = androidView.findViewTreeLifecycleOwner()?.lifecycle

                    // A lifecycle found on the view tree feeds the visibility flow; without one, a
                    // flow built without lifecycle input is used.
                    val visibilityFlow: Flow<Boolean> =
                        if (lifecycle != null) {
                            d0.M(callbackFlow(CapturingLambda(lifecycle, null, 29) as suspend ProducerScope<Boolean>.() -> Unit)) as Flow<Boolean>
                        } else {
                            LambdaFlow(ResumableLambda(2, null, 18))
                        }

                    // This suspends until the flow completes and passes each value to the o0
                    // instance built from the tracker and view.
                    visibilityFlow.collect(o0(collector, androidView, null, 13))
                } else {
                    (collector as VisibilityTrackerImpl).visibleState.value = false
                }
            }
            else -> {
                val component = host as a

                component.i.value = w(
                    visible,
                    view as y,
                )
            }
        }
    }
}

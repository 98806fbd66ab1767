package unnamed

import android.animation.TimeInterpolator
import android.view.animation.PathInterpolator
import kotlinx.coroutines.delay

/** Builds animation specs. */
object AnimationSpecs {
    /** The curve a tween follows unless told otherwise: fast out, slow in. */
    @JvmField val defaultEasing: TimeInterpolator = PathInterpolator(0.4f, 0f, 0.2f, 1f)

    /** A tween; defaults marks the arguments left out (2: the start delay, which is then 0). */
    @Suppress("UNUSED_PARAMETER")
    fun tween(durationMillis: Int, easing: TimeInterpolator, defaults: Int): TweenSpec =
        TweenSpec(durationMillis, easing, 0)
}

/** Named easing curves. */
object Easings {
    /** The standard curve of material motion. */
    @JvmField val standard: TimeInterpolator = PathInterpolator(0.2f, 0f, 0f, 1f)
}

/** How an animation runs: its duration, the curve it follows and the wait before it starts. */
class TweenSpec(
    @JvmField val durationMillis: Int,
    @JvmField val easing: TimeInterpolator,
    @JvmField val delayMillis: Int,
)

/** Animates the value to target over the tween, one frame (16 ms) at a time. */
suspend fun AnimatedFloat.animateTo(target: Float, spec: TweenSpec) {
    if (spec.delayMillis > 0) delay(spec.delayMillis.toLong())
    val start = value
    var elapsed = 0
    while (elapsed < spec.durationMillis) {
        delay(16L)
        elapsed = minOf(spec.durationMillis, elapsed + 16)
        snapTo(start + (target - start) * spec.easing.getInterpolation(elapsed.toFloat() / spec.durationMillis))
    }
    snapTo(target)
}

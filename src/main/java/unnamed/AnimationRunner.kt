/*
 * Both suspend functions resolve a View from the animator and holder, return silently if none
 * exists, then pass the holder's animation data, event type and callbacks to the animator's a or b
 * method.
 */
package unnamed

import android.view.View
import io.bidmachine.rendering.internal.animation.i
import io.bidmachine.rendering.internal.b
import io.bidmachine.rendering.model.AnimationEventType

object AnimationRunner {

    suspend fun runFirst(animator: i,
                         holder: b,
                         eventType: AnimationEventType,
                         animated: Boolean,
                         startAction: Runnable?,
                         endAction: Runnable?) {
        // A null View ends the call early, so neither startAction nor endAction is handed on.
        val view: View = i.a(animator, holder) ?: return
        val animationData = holder.h()
        animator.a(view, eventType, animated, animationData, startAction, endAction)
    }

    suspend fun runSecond(animator: i,
                          holder: b,
                          eventType: AnimationEventType,
                          animated: Boolean,
                          startAction: Runnable?,
                          endAction: Runnable?) {
        val view: View = i.a(animator, holder) ?: return
        val animationData = holder.h()
        // Differs from runFirst only in calling b instead of a.
        animator.b(view, eventType, animated, animationData, startAction, endAction)
    }
}

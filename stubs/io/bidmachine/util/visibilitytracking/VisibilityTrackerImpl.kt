// Stand-ins for BidMachine's visibility tracker: VisibilityTrackerImpl keeps whether its view is
// visible (visibleState), checked while it is started.
package io.bidmachine.util.visibilitytracking

import kotlinx.coroutines.flow.MutableStateFlow

interface VisibilityTracker

open class VisibilityTrackerImpl : VisibilityTracker {
    @JvmField val visibleState: MutableStateFlow<Boolean> = MutableStateFlow(false)
    @JvmField var view: android.view.View? = null
    val isStarted = java.util.concurrent.atomic.AtomicBoolean(false)
    val isCheckerScheduled = java.util.concurrent.atomic.AtomicBoolean(false)

    fun getView(): android.view.View? = view

    /** Whether the view is shown with some of it on screen. */
    fun check(view: android.view.View): Boolean = view.isShown && view.getGlobalVisibleRect(android.graphics.Rect())

    fun notifyViewOnScreen() {
        visibleState.value = true
    }

    fun notifyViewOutOfScreen() {
        visibleState.value = false
    }

    fun stop() {
        isStarted.set(false)
        isCheckerScheduled.set(false)
    }
}

// Stand-ins for BidMachine's visibility tracker: VisibilityTrackerImpl keeps whether its view is
// visible (visibleState).
package io.bidmachine.util.visibilitytracking

import kotlinx.coroutines.flow.MutableStateFlow

interface VisibilityTracker

open class VisibilityTrackerImpl : VisibilityTracker {
    @JvmField val visibleState: MutableStateFlow<Boolean> = MutableStateFlow(false)
}

// Stand-in for an SDK internal (obfuscated name o0, kept): the collector of a view's lifecycle
// visibility (kind 13); the tracker's visible state follows each value, while the view is shown.
package com.appodeal.ads

import android.view.View
import io.bidmachine.util.visibilitytracking.VisibilityTrackerImpl
import kotlinx.coroutines.flow.FlowCollector

class o0(
    private val tracker: Any,
    private val view: View,
    completion: Any?,
    private val kind: Int,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        (tracker as VisibilityTrackerImpl).visibleState.value = value == true && view.isShown
    }
}

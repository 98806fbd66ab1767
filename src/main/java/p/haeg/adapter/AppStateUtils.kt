package p.haeg.adapter

import android.content.Context
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ProcessLifecycleOwner

/** Whether the app is in the foreground, from its process life-cycle state. */
object AppStateUtils {
    fun isForeground(context: Context?, state: Lifecycle.State?): Boolean =
        context != null && state?.isAtLeast(Lifecycle.State.STARTED) == true
}

object AppLifecycleTracker {
    fun getLifecycleState(): Lifecycle.State = ProcessLifecycleOwner.get().lifecycle.currentState
}

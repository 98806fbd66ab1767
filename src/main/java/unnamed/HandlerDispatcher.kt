package unnamed

import android.os.Handler

/** A dispatcher that runs its tasks on [handler]; a delayed task is removed from it when cancelled. */
class HandlerDispatcher(@JvmField val handler: Handler)

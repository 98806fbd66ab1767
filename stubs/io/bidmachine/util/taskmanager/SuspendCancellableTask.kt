// Stand-in for BidMachine's suspending task: a Runnable that can also run in a coroutine context.
package io.bidmachine.util.taskmanager

import kotlin.coroutines.CoroutineContext

interface SuspendCancellableTask : Runnable {
    suspend fun runSuspend(context: CoroutineContext)
}

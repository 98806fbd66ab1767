// Stand-in for BidMachine's coroutine task manager: schedule runs a task on the manager's scope
// after a delay (through unnamed.TimedTaskRunner, which removes it when done); cancelTask cancels
// a task's job and forgets it.
package io.bidmachine.util.taskmanager.coroutine

import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import unnamed.TimedTaskRunner

class CoroutineTaskManager(private val scope: CoroutineScope) {
    private val jobs = ConcurrentHashMap<Runnable, Job>()

    val taskCount: Int get() = jobs.size

    fun schedule(task: Runnable, delayMillis: Long) {
        val job = scope.launch(start = CoroutineStart.LAZY) {
            TimedTaskRunner(delayMillis, task, this@CoroutineTaskManager).run(this)
        }
        jobs[task] = job
        job.start()
    }

    fun cancelTask(task: Runnable) {
        jobs.remove(task)?.cancel()
    }
}

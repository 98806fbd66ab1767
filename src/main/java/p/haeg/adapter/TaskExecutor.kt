/*
 * Shares one lazily built executor whose single daemon thread runs queued tasks in the order they
 * are given.
 */
package p.haeg.adapter

import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

/** The SDK's background thread for small tasks, run one after another. */
class TaskExecutor private constructor() {
    /**
     * As a daemon thread, it does not keep the JVM running at exit.
     */
    private val executor: ExecutorService = Executors.newSingleThreadExecutor { runnable ->
        Thread(runnable, "ad-quality-tasks").apply { isDaemon = true }
    }

    fun execute(task: Runnable) {
        executor.execute(task)
    }

    companion object {
        private val shared by lazy { TaskExecutor() }

        @JvmStatic
        fun getInstance(): TaskExecutor = shared
    }
}

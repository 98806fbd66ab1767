package p.haeg.adapter

import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.function.Consumer

/** Runs the SDK's work on one background thread and hands its result to a callback there. */
class BackgroundExecutor private constructor() {
    private val executor: ExecutorService = Executors.newSingleThreadExecutor { runnable ->
        Thread(runnable, "ad-quality-background").apply { isDaemon = true }
    }

    fun execute(task: BackgroundTask, onDone: Consumer<Any?>) {
        executor.execute { onDone.accept(task.call()) }
    }

    companion object {
        private val shared by lazy { BackgroundExecutor() }

        @JvmStatic
        fun getInstance(): BackgroundExecutor = shared
    }
}

/** One piece of background work; its result is the failure it threw (a reader's failed class set-up too), or null. */
class BackgroundTask(private val work: Runnable) {
    fun call(): Any? = try {
        work.run()
        null
    } catch (e: Throwable) {
        ErrorLogger.log(e)
        e
    }
}

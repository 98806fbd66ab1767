package p.haeg.adapter

import android.app.Activity
import android.app.Dialog
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import java.util.concurrent.TimeUnit

/**
 * A feature that runs out after a time limit (in seconds): the countdown runs on the main thread
 * from [startTimeLimit] until [stopTimeLimit] or until the limit has passed.
 */
abstract class TimeLimitTask(protected val coroutineScope: CoroutineScope) : AdAction() {
    private var timeLimit = 0L
    private var countdown: Job? = null

    fun setTimeLimit(seconds: Long) {
        timeLimit = seconds
    }

    fun getTimeLimit(): Long = timeLimit

    /** Starts the countdown once; [onTimeUp] runs on the main thread when the limit has passed. */
    protected fun startTimeLimit(onTimeUp: () -> Unit) {
        if (countdown != null || timeLimit <= 0L) return
        countdown = coroutineScope.launch(Dispatchers.Main) {
            delay(TimeUnit.SECONDS.toMillis(timeLimit))
            onTimeUp()
        }
    }

    fun stopTimeLimit() {
        countdown?.cancel()
        countdown = null
    }
}

/** Closes what a full-screen ad shows in the foreground: its activity or its dialog. */
internal fun closeForegroundObject(closable: Any?) {
    when (closable) {
        is Activity -> closable.finish()
        is Dialog -> closable.dismiss()
    }
}

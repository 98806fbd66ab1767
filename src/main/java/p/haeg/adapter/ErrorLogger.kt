package p.haeg.adapter

import android.util.Log

/** Logs the exceptions that the SDK catches, so they show in the log instead of being lost. */
object ErrorLogger {
    private const val TAG = "AdQualitySdk"

    fun log(throwable: Throwable?) {
        Log.w(TAG, throwable?.message, throwable)
    }

    fun logError(throwable: Throwable?) = log(throwable)

    /** Notes an event of an ad that the SDK follows. */
    fun log(message: String) {
        Log.d(TAG, message)
    }
}

fun Throwable.logError() = ErrorLogger.log(this)

fun Throwable.logException() = ErrorLogger.log(this)

// Stand-in for the Moloco SDK's logger: writes to android.util.Log.
package com.moloco.sdk.internal

import android.util.Log

object MolocoLogger {
    fun info(tag: String, message: String) { Log.i(tag, message) }
    fun debug(tag: String, message: String) { Log.d(tag, message) }
    fun error(tag: String, message: String, error: Throwable) { Log.e(tag, message, error) }
    fun warn(tag: String, message: String) { Log.w(tag, message) }
    fun debugBuildLog(tag: String, message: String) { Log.d(tag, message) }
}

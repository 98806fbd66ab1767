package p.haeg.adapter

import android.os.Build
import com.mibefen.sdk.engine.MibeFen
import com.mibefen.sdk.engine.lifecycle.ForegroundActivityManager
import kotlinx.coroutines.CoroutineDispatcher

/**
 * The default "ANR" tag covers watchdog reports; exit-info reports pass their own tag.
 */
fun reportAnr(anrData: String, reportType: String = "ANR") {
    logAnr(anrData, reportType)
}

fun logAnr(anrData: String, reportType: String) {
    // Splits at the first ")" into the thread header and the rest. For example, "main (tid=1
    // Blocked) at x" gives "main (tid=1 Blocked" and " at x". A trace without ")" is dropped.
    val dataByLine = anrData.split("\\)".toRegex(), 2)
    if (dataByLine.size > 1) {
        // Skip traces where the main thread is simply running
        if (!dataByLine[0].contains("state = RUNNABLE") && !dataByLine[0].contains("tid=1 Runnable")) {

            val extraData = SdkController.run {
                (if (adapterManager.isMediationIntegrated()) {
                    adapterManager.directMediationAdReferences
                } else {
                    adCache
                }).toString()
            }

            val logData = "$extraData\n\n$anrData"

            // Counted as an SDK ANR when the frames mention either SDK package, otherwise as an
            // app ANR.
            if (dataByLine[1].contains("p.haeg.w") || dataByLine[1].contains("com.mibefen")) {
                AdLogger.report(EventType.SDK_ANR, reportType, logData)
            } else {
                AdLogger.report(EventType.APP_ANR, reportType, logData)
            }
        }
    }
}

fun startAnrMonitoring(taskDispatcher: CoroutineDispatcher) {
    try {
        val context = MibeFen.getContext()
        // Monitoring starts only if a context exists and the app is in the foreground at call
        // time.
        if (context != null && ForegroundActivityManager.isAppInForeground()) {
            // API 30 and above read process exit info and return; older versions fall back to the
            // watchdog.
            if (Build.VERSION.SDK_INT >= 30) {
                AppExitInfoAnrDetector.detect(context, taskDispatcher) { data, tag -> reportAnr(data, tag) }
                return
            }
            AnrWatchdog.start { error -> reportError(error) }
        }
    } catch (e: Exception) {
        SdkErrorLogger.log(e)
    }
}

fun reportError(error: AnrError) {
    // Errors with no cause or no stack trace are not reported.
    error.cause?.let { cause ->
        ClassChecker.stackTraceOf(cause)?.let { causeString ->
            reportAnr(causeString)
        }
    }
}

package p.haeg.adapter

import android.os.Build
import com.mibefen.sdk.engine.MibeFen
import com.mibefen.sdk.engine.lifecycle.ForegroundActivityManager
import kotlinx.coroutines.CoroutineDispatcher
import android.app.ActivityManager
import android.app.ApplicationExitInfo
import android.content.Context
import android.os.Handler
import android.os.Looper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.json.JSONArray
import org.json.JSONObject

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

/**
 * The SDK's ANR and crash reports waiting to be sent, kept in the SDK's storage until the
 * reporting server takes them (or refuses them for good).
 */
object AnrReporter {
    private const val KEY = "pending_reports"

    @Synchronized
    fun addReport(report: IncidentReport) {
        val stored = pending()
        stored.put(JSONObject().put("type", report.eventType.name).put("tag", report.tag).put("data", report.data))
        SdkPreferences.getInstance().putString(KEY, stored.toString())
    }

    /** Keeps an uncaught exception as a crash report when its trace runs through the SDK. */
    fun reportException(exception: Exception) {
        val trace = ClassChecker.stackTraceOf(exception.cause ?: exception) ?: return
        if (trace.contains("p.haeg.") || trace.contains("com.mibefen")) {
            addReport(IncidentReport(EventType.SDK_CRASH, "CRASH", trace))
        }
    }

    /** Sends the kept reports; those that fail to go out for now stay for the next call. */
    fun sendPendingReports(dispatcher: CoroutineDispatcher?) {
        ScopeProvider.sharedScope.launch(dispatcher ?: Dispatchers.IO) {
            val reports = synchronized(this@AnrReporter) {
                pending().also { SdkPreferences.getInstance().remove(KEY) }
            }
            for (i in 0 until reports.length()) {
                val report = reports.getJSONObject(i)
                val request = IncidentReport(EventType.valueOf(report.getString("type")), report.getString("tag"), report.getString("data"))
                EventSender.send(request) { result, _, _ ->
                    if (result == SendResult.FAILURE) addReport(request)
                }
            }
        }
    }

    private fun pending(): JSONArray =
        SdkPreferences.getInstance().getString(KEY, null)?.let { JSONArray(it) } ?: JSONArray()
}

/** The main thread stood still: [cause] holds the main thread's stack at that moment. */
class AnrError(cause: Throwable) : Error("Application Not Responding", cause)

/** Watches the main thread from a thread of its own: a post that isn't run within 5 s is an ANR. */
object AnrWatchdog {
    @Volatile
    private var thread: Thread? = null

    @Synchronized
    fun start(onAnr: (AnrError) -> Unit) {
        if (thread != null) return
        thread = Thread({
            val handler = Handler(Looper.getMainLooper())
            while (!Thread.currentThread().isInterrupted) {
                val ran = java.util.concurrent.CountDownLatch(1)
                handler.post { ran.countDown() }
                try {
                    if (!ran.await(5, java.util.concurrent.TimeUnit.SECONDS)) {
                        val stack = Throwable("main").apply { stackTrace = Looper.getMainLooper().thread.stackTrace }
                        onAnr(AnrError(stack))
                        ran.await()
                    }
                    Thread.sleep(5_000)
                } catch (e: InterruptedException) {
                    return@Thread
                }
            }
        }, "ad-quality-anr").apply { isDaemon = true; start() }
    }
}

/** Reads the app's past ANR exits (API 30 and up) that came after the last one read. */
object AppExitInfoAnrDetector {
    @androidx.annotation.RequiresApi(30)
    fun detect(context: Context, dispatcher: CoroutineDispatcher, onAnr: (String, String) -> Unit) {
        ScopeProvider.sharedScope.launch(dispatcher) {
            val activityManager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
            val preferences = SdkPreferences.getInstance()
            val lastRead = preferences.getLong("last_anr_exit", 0L)
            activityManager.getHistoricalProcessExitReasons(context.packageName, 0, 10)
                .filter { it.reason == ApplicationExitInfo.REASON_ANR && it.timestamp > lastRead }
                .sortedBy { it.timestamp }
                .forEach { info ->
                    val trace = info.traceInputStream?.use { it.readBytes().toString(Charsets.UTF_8) } ?: info.description.orEmpty()
                    onAnr(trace, "ANR_EXIT_INFO")
                    preferences.putLong("last_anr_exit", info.timestamp)
                }
        }
    }
}

/** The error log under the name the ANR code uses. */
typealias SdkErrorLogger = ErrorLogger

package p.haeg.adapter

import android.util.Log

/** The SDK's debug log. */
object AdLogger {
    fun log(event: DebugEvent, message: String, debugFlow: Boolean) {
        if (debugFlow) Log.d("AdQualitySdk", "$event: ${message.trimIndent()}")
    }

    /** Logs a fault seen in an ad, with the ad unit it belongs to when known. */
    fun log(event: LogEventType, message: String, params: AdDataTypeSetter? = null) {
        Log.w("AdQualitySdk", "$event: $message" + (params?.adUnitId?.let { " [ad unit $it]" } ?: ""))
    }
}

/** The report kinds switched on by the SDK config's "logs" section (e.g. {"pimp": true}). */
fun AdLogger.isEnabled(type: EventType): Boolean =
    AHConfig.sdkConfig.currentConfig().optJSONObject("logs")?.optBoolean(type.name.lowercase(), false) ?: false

/** Keeps a report of an ANR or crash to be sent with the next pending reports. */
fun AdLogger.report(type: EventType, tag: String, data: String) {
    AnrReporter.addReport(IncidentReport(type, tag, data))
}

/** Runs the block; with debug on, logs how long it took. */
inline fun <T> AdLogger.profile(block: () -> T): T {
    val start = System.nanoTime()
    return block().also {
        if (SdkController.isDebugEnabled()) Log.d("AdQualitySdk", "took ${(System.nanoTime() - start) / 1000} us")
    }
}

enum class LogEventType {
    WEBVIEW_MISSING,
    INTEGRATION_DASHBOARD_INFO
}

enum class DebugEvent {
    CONFIG_FAILED
}

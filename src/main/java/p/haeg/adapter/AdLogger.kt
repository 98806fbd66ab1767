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

enum class LogEventType {
    WEBVIEW_MISSING
}

enum class DebugEvent {
    CONFIG_FAILED
}

package p.haeg.adapter

import android.util.Log

/** The SDK's debug log. */
object AdLogger {
    fun log(event: DebugEvent, message: String, debugFlow: Boolean) {
        if (debugFlow) Log.d("AdQualitySdk", "$event: ${message.trimIndent()}")
    }
}

enum class DebugEvent {
    CONFIG_FAILED
}

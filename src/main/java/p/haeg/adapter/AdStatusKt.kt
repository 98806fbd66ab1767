/*
 * Extension helpers that turn SDK and adapter status values into labels and colours for display.
 */
package p.haeg.adapter

import android.content.Context
import com.mibefen.sdk.R
import com.mibefen.sdk.configuration.model.AdapterStatus
import com.mibefen.sdk.engine.AdSdk
import unnamed.ContextColors

/**
 * Four networks get hand-written labels; every other AdSdk falls back to its displayName in upper
 * case.
 */
fun AdSdk.toDisplayName(): String = when (this) {
    AdSdk.MYTARGET -> "VK Ad (MyTarget)"
    AdSdk.FACEBOOK -> "Meta (Facebook)"
    AdSdk.VUNGLE -> "LiftoffMonetize(Vungle)"
    AdSdk.FYBER -> "DTExchange (Fyber)"
    else -> displayName.uppercase()
}

fun AdapterStatus.statusText(context: Context): String {
    return context.getString(
        when (this) {
            AdapterStatus.COMPLETE -> R.string.ah_complete
            AdapterStatus.VERSION_MISMATCH -> R.string.ah_version_mismatch
        }
    )
}

fun AdapterStatus.statusColor(context: Context): Int {
    return ContextColors.getColor(
        context,
        when (this) {
            AdapterStatus.COMPLETE -> R.color.ah_success_green
            AdapterStatus.VERSION_MISMATCH -> R.color.ah_error_red
        }
    )
}

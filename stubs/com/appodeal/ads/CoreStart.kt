// Stand-ins for the Appodeal SDK core's start-up internals (obfuscated names kept): b2 the regulator
// holder (b) and the consent step (a), z3 the network loader (f activates networks from a config, a
// loads their adapters: with no network SDKs here, none), d2 the completion step, i4 the lifecycle
// holder (a the tracker: e its sessions, a its scope), k3 the Google Play services version (none), m0
// whether this is an emulator, q0 the error reporter, v4 the endpoint override,
// AppodealPackageAddedReceiver the package receiver.
package com.appodeal.ads

import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import kotlinx.coroutines.CoroutineScope

object b2 {
    @JvmField var b: Lazy<Any?> = lazyOf(null)
    @JvmField var consentGiven: Boolean? = null

    @JvmStatic
    fun a(context: Context, force: Boolean, continuation: kotlin.coroutines.Continuation<*>): Any? {
        consentGiven = force
        return Unit
    }
}

class z3 {
    fun f(context: Context, config: com.appodeal.ads.networking.j, continuation: kotlin.coroutines.Continuation<*>): Any? =
        config.networks.associateWith { false }

    fun a(context: Context, config: com.appodeal.ads.networking.j?, continuation: kotlin.coroutines.Continuation<*>): Any? =
        emptyMap<Any?, Any?>()
}

class d2 {
    @JvmField var completed = false

    fun a(continuation: kotlin.coroutines.Continuation<*>): Any? {
        completed = true
        return Unit
    }
}

class i4(@JvmField val a: LifecycleTracker) {
    class LifecycleTracker(@JvmField val e: com.appodeal.ads.utils.session.j, @JvmField val a: CoroutineScope)
}

object k3 {
    @JvmStatic
    fun c(context: Context): String? = null
}

object m0 {
    @JvmStatic
    fun p(): Boolean = android.os.Build.FINGERPRINT.startsWith("generic") || android.os.Build.FINGERPRINT.contains("robolectric")
}

object q0 {
    @JvmField val a = Reporter()

    class Reporter {
        @JvmField val reports = java.util.concurrent.CopyOnWriteArrayList<String>()

        fun b(message: String) {
            reports.add(message)
        }
    }
}

object v4 {
    @JvmField var a: String? = null
}

class AppodealPackageAddedReceiver : android.content.BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
    }

    fun register(context: Context) {
        val filter = IntentFilter(Intent.ACTION_PACKAGE_ADDED)
        filter.addDataScheme("package")
        context.registerReceiver(this, filter)
    }
}

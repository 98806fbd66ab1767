// Stand-ins for Appodeal SDK internals (obfuscated names kept): b observes the network state (d the
// connectivity manager, c the last connection type, b the listeners told of an available network);
// a is the block that tells them, run on the main thread.
package com.appodeal.ads.network.state

import android.net.ConnectivityManager
import com.appodeal.ads.api.Device

fun interface NetworkStateListener {
    fun onAvailable(connectionType: Device.ConnectionType?)
}

class b(@JvmField val d: ConnectivityManager?) {
    @JvmField val b = java.util.concurrent.CopyOnWriteArrayList<NetworkStateListener>()
    @JvmField var c: Device.ConnectionType? = null
}

class a(private val observer: b, completion: Any?) : (Any?, Any?) -> Any? {
    override fun invoke(scope: Any?, continuation: Any?): Any? {
        observer.b.forEach { it.onAvailable(observer.c) }
        return Unit
    }
}

// Stand-in for the Moloco SDK's tracking service (obfuscated name m1, kept): it is handed the
// tracker URLs to fire; this one keeps them, as nothing is sent to a network.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast

class m1 {
    val fired = java.util.concurrent.CopyOnWriteArrayList<String>()

    fun a(url: String) {
        fired.add(url)
    }
}

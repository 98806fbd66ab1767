// Stand-in for a Moloco SDK internal (obfuscated name j, kept): inline install, a_5 takes the
// store link it is to open; the links it was handed are kept in order.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ui.inlineInstall

class j {
    val urls = java.util.concurrent.CopyOnWriteArrayList<String>()

    fun a_5(url: String) {
        urls.add(url)
    }
}

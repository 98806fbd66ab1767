// Stand-in for a Moloco SDK internal (obfuscated name f, kept): the one that asked for an ad
// load, told of its success (a) or its error (c); the outcomes are kept in order.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer

import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.errors.c

open class f {
    val outcomes = java.util.concurrent.CopyOnWriteArrayList<Any>()

    fun a() {
        outcomes.add("loaded")
    }

    fun c(error: c) {
        outcomes.add(error)
    }
}

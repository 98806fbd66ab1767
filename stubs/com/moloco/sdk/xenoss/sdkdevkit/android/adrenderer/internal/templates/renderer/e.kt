// Stand-ins for Moloco SDK internals (obfuscated names kept): e is the template renderer, whose
// state g0 tells whether its content loaded (f0_2) and whether loading failed (j0); d collects a
// VAST ad's events (kind 1 hands each new one to the ad and keeps it in the ref).
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.templates.renderer

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow

class e {
    @JvmField val g0 = State()

    class State {
        @JvmField val f0_2 = MutableStateFlow(false)
        @JvmField val j0 = MutableStateFlow(false)
    }
}

class d(
    private val kind: Int,
    private val ref: kotlin.jvm.internal.Ref.ObjectRef<Any?>,
    private val ad: com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.m,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        if (value != null && value != ref.element) {
            ref.element = value
            ad.c(value)
        }
    }
}

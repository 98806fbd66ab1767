// Stand-in for a Moloco SDK internal (obfuscated name c, kept): an event handler; c the flow of its events.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.templates.renderer.events.handlers

import kotlinx.coroutines.flow.MutableSharedFlow

class c {
    @JvmField val c = MutableSharedFlow<Unit>(extraBufferCapacity = 16)
}

// Stand-ins for Moloco SDK internals (obfuscated names kept): m is the VAST ad renderer (Y its
// companion view, if any; h0 its player and the player's events; c takes the events it is told of, kept in order), t the companion
// renderer (a its view), a/b/c the events the renderer is told of (companion closed, clicked,
// shown with its value; b's other values are the player's further events, d the type of them all).
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad

import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.m1

class m {
    @JvmField var Y: CompanionView? = null

    /** The player, whose events l() gives. */
    @JvmField val h0 = Player()

    class Player {
        @JvmField val events = kotlinx.coroutines.flow.MutableStateFlow<Any?>(null)

        fun l(): kotlinx.coroutines.flow.Flow<Any?> = events
    }
    val events = java.util.concurrent.CopyOnWriteArrayList<Any>()

    fun c(event: Any) {
        events.add(event)
    }

    /** A companion ad's view: Z its event trackers, e0 the service that fires them, g() hides it. */
    class CompanionView(@JvmField val Z: List<*>?, @JvmField val e0: m1) {
        @Volatile var hidden = false

        fun g() {
            hidden = true
        }
    }
}

class t(@JvmField val a: android.webkit.WebView)

interface d

class a private constructor() : d {
    companion object {
        @JvmField val a = a()
    }
}

class b private constructor() : d {
    companion object {
        @JvmField val a = b()
        @JvmField val b = b()
        @JvmField val c = b()
        @JvmField val d = b()
        @JvmField val e = b()
        @JvmField val f = b()
        @JvmField val g = b()
        @JvmField val h = b()
    }
}

class c(@JvmField val a: Any?) : d

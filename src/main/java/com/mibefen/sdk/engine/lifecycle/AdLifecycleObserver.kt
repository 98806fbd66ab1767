package com.mibefen.sdk.engine.lifecycle

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import java.lang.ref.WeakReference

/**
 * The lifecycle of one shown ad (held weakly): started while it is on screen, back to created when
 * it is detached, destroyed with it.
 */
class AdLifecycleObserver(ad: Any) : LifecycleOwner {
    private val adRef = WeakReference(ad)
    private val registry = LifecycleRegistry.createUnsafe(this).apply { currentState = Lifecycle.State.STARTED }

    override val lifecycle: Lifecycle
        get() = registry

    fun adReference(): WeakReference<Any>? = adRef

    fun lifecycleReference(): WeakReference<LifecycleRegistry> = WeakReference(registry)

    fun onDetach() {
        registry.currentState = Lifecycle.State.CREATED
    }

    fun onDestroy() {
        registry.currentState = Lifecycle.State.DESTROYED
    }
}

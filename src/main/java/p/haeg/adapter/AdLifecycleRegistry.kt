/*
 * Tracks one lifecycle observer per ad, keyed by its weak ad reference, so ads can be detached,
 * destroyed or checked for foreground state without being held strongly; lookups by ad compare
 * referents by identity.
 */
package p.haeg.adapter

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleRegistry
import com.mibefen.sdk.engine.lifecycle.AdLifecycleObserver
import java.lang.ref.WeakReference
import java.util.concurrent.ConcurrentHashMap

object AdLifecycleRegistry {
    /**
     * WeakReference keys match by identity, so unregister removes an entry only when adReference
     * returns the same reference object that was registered.
     */
    private val adLifecycleObserverMap = ConcurrentHashMap<WeakReference<Any>, AdLifecycleObserver>()

    fun register(adLifecycleObserver: AdLifecycleObserver) {
        adLifecycleObserver.adReference()?.let { weakAd ->
            adLifecycleObserverMap[weakAd] = adLifecycleObserver
        }
    }

    fun unregister(adLifecycleObserver: AdLifecycleObserver) {
        adLifecycleObserver.adReference()?.let { weakAd ->
            adLifecycleObserverMap.remove(weakAd)
        }
    }

    fun detachAd(ad: Any) {
        val ref = adLifecycleObserverMap.keys.firstOrNull { it.get() === ad }
        if (ref != null) {
            // Only the first matching key is detached, and onDetach runs before the entry is
            // removed.
            adLifecycleObserverMap[ref]?.onDetach()
            adLifecycleObserverMap.remove(ref)
        }
    }

    fun isAdForeground(ad: Any?): Boolean {
        if (ad == null) return false
        val ref = adLifecycleObserverMap.keys.firstOrNull { it.get() === ad } ?: return false
        val lifecycleRef = adLifecycleObserverMap[ref]?.lifecycleReference() ?: return false
        val registry = lifecycleRef.get() as LifecycleRegistry? ?: return false
        val state = registry.currentState
        // A null ad, a missing entry or a cleared lifecycle reference all yield false before this
        // check.
        return (state == Lifecycle.State.STARTED || state == Lifecycle.State.RESUMED)
    }

    fun destroyAdObservers(ad: Any?) {
        if (ad == null) return
        // Unlike detachAd, this destroys and removes every key whose referent is this ad.
        adLifecycleObserverMap.keys.forEach { ref ->
            if (ref.get() === ad) {
                adLifecycleObserverMap[ref]?.onDestroy()
                adLifecycleObserverMap.remove(ref)
            }
        }
    }
}

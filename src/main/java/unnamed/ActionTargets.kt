package unnamed

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import java.util.concurrent.atomic.AtomicIntegerFieldUpdater
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.DisposableHandle
import kotlinx.coroutines.cancel

/** Reports each item it collects to its [listener]. */
class CollectionReporter(@JvmField val listener: Listener) {
    fun interface Listener {
        fun onCollected(item: CollectedItem)
    }
}

/** An item that a [CollectionReporter] collects. */
interface CollectedItem

/** A state with a version; [DataState] is one that holds data. */
open class VersionedState(@JvmField val version: Int)

class DataState(version: Int, @JvmField val value: Any?) : VersionedState(version)

/** A blocking block, run so that cancelling its coroutine interrupts it. */
fun interface InterruptibleBlock {
    fun invoke(): Any?
}

/**
 * The interrupt state of the thread that runs an [InterruptibleBlock]: 0 working, 1 finished, 2
 * being interrupted, 3 interrupted. A cancellation of the job interrupts the thread while it works;
 * [clearInterrupt] ends the work and clears an interrupt that came too late to matter.
 */
class ThreadInterruptState : (Throwable?) -> Unit {
    @Volatile @JvmField var state: Int = 0
    @JvmField val targetThread: Thread = Thread.currentThread()
    @JvmField var cancelHandle: DisposableHandle? = null

    override fun invoke(cause: Throwable?) {
        while (true) {
            if (state != 0) return
            if (stateUpdater.compareAndSet(this, 0, 2)) {
                targetThread.interrupt()
                state = 3
                return
            }
        }
    }

    fun clearInterrupt() {
        cancelHandle?.dispose()
        while (true) {
            when (val current = state) {
                0 -> if (stateUpdater.compareAndSet(this, 0, 1)) return
                2 -> continue
                3 -> {
                    Thread.interrupted()
                    return
                }
                else -> invalidState(current)
            }
        }
    }

    companion object {
        @JvmField
        val stateUpdater: AtomicIntegerFieldUpdater<ThreadInterruptState> =
            AtomicIntegerFieldUpdater.newUpdater(ThreadInterruptState::class.java, "state")

        @JvmStatic
        fun invalidState(state: Int): Nothing = throw IllegalStateException("Illegal state $state")
    }
}

/** A snapshot of stored preferences: each key with its value. */
class PreferencesSnapshot(private val values: Map<Key, Any>) {
    fun asMap(): Map<Key, Any> = values

    class Key(@JvmField val name: String)
}

/** The keys a preferences migration moves; [ALL] (matched by identity) means every key. */
object MigrationKeys {
    @JvmField val ALL: Set<String> = LinkedHashSet()
}

/**
 * A coroutine scope tied to a [Lifecycle] ([X]): it observes the lifecycle once registered and is
 * cancelled when the lifecycle is destroyed.
 */
class LifecycleScope(@JvmField val X: Lifecycle, override val coroutineContext: CoroutineContext) :
    CoroutineScope, LifecycleEventObserver {
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        if (X.currentState <= Lifecycle.State.DESTROYED) {
            X.removeObserver(this)
            coroutineContext.cancel(null)
        }
    }
}

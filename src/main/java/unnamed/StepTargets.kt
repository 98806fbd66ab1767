package unnamed

import java.util.concurrent.atomic.AtomicReference
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.withContext

/** Ends the collection of the flow owned by [owner] once it needs no more values. */
class FlowAbortSignal(@JvmField val owner: Any) :
    java.util.concurrent.CancellationException("Flow was aborted, no more elements needed")

/**
 * A flow collection block, by kind: 4 sends each value of [flow] to the producer it runs in (a
 * null as the null marker), 29 puts each value into [holder]'s scale state.
 */
class FlowCollectBlock(
    private val flow: Flow<*>,
    private val holder: DurationScaleHolder?,
    completion: Any?,
    private val kind: Int,
) : suspend (Any?) -> Unit {
    constructor(flow: Flow<*>, completion: Any?, kind: Int) : this(flow, null, completion, kind)

    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: Any?) {
        when (kind) {
            4 -> {
                val producer = scope as ProducerScope<Any>
                flow.collect { producer.send(it ?: FlowInternals.NULL_VALUE) }
            }
            29 -> flow.collect { holder!!.scaleState.setValue(it) }
            else -> throw IllegalStateException("No body of kind $kind")
        }
    }
}

/** Kind 0: when the zipped second flow's channel closes, an active collection of the first ends. */
class CloseHandler(private val collectJob: CompletableJob, private val kind: Int) : (Throwable?) -> Unit {
    override fun invoke(cause: Throwable?) {
        if (collectJob.isActive) {
            collectJob.cancel(FlowAbortSignal(collectJob))
        }
    }
}

/** Collects the first zipped flow: each of its values is emitted with the next of the second. */
class ZipCollectBlock(
    private val firstFlow: Flow<Any?>,
    private val scopeContext: CoroutineContext,
    private val count: Any?,
    private val second: ReceiveChannel<Any>,
    private val collector: FlowCollector<Any?>,
    private val transform: suspend (Any?, Any?) -> Any?,
    private val collectJob: CompletableJob,
    completion: Any?,
    private val kind: Int,
) : suspend (Any?) -> Unit {
    override suspend fun invoke(value: Any?) {
        firstFlow.collect { first ->
            withContext(scopeContext) {
                SuspendStepRunner().emitZipped(second, collector, transform, first, collectJob)
            }
        }
    }
}

/** A migration of stored data: whether it applies, the migration itself and its clean-up. */
interface StoreMigration<T> {
    suspend fun shouldMigrate(currentData: T): Boolean

    suspend fun migrate(currentData: T): T

    suspend fun cleanUp()
}

/** Kind 1: runs a migration's clean-up. */
class CleanupBlock(private val migration: StoreMigration<*>, completion: Any?, private val kind: Int) : suspend () -> Unit {
    override suspend fun invoke() {
        migration.cleanUp()
    }
}

/** A mutation under way: the job that a newer mutation cancels. */
class Mutation(@JvmField val job: Job)

/** The mutation now under way and the lock that runs mutations one at a time. */
class MutationGuard {
    @JvmField val current = AtomicReference<Mutation?>(null)
    @JvmField val mutex = Mutex()
}

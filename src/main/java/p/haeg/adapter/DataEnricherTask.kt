/*
 * Runs a set of data-producing functions once on a background coroutine, keeps their non-null
 * results by key, and applies those results to ad data before telling each caller's callback.
 * enrich is the entry point. While no result is stored yet, it queues the request through
 * register. Only the first register call launches the job, and queued callbacks are delivered when
 * the job completes. Once any result exists, enrich applies the stored results at once and calls
 * back without queueing.
 */
package p.haeg.adapter

import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

abstract class DataEnricherTask(
    private val coroutineDispatcher: CoroutineDispatcher,
) {

    /**
     * Volatile so reads of the launched job are visible across threads; it stays null until the
     * first register call.
     */
    @Volatile
    private var job: Job? = null
    /**
     * The copy-on-write list lets flushPending iterate while removing entries.
     */
    private val pendingEnrichments = CopyOnWriteArrayList<EnrichmentCallbackData>()
    /**
     * Only results that are non-null and did not throw are stored here.
     */
    private val enrichedData = ConcurrentHashMap<DataEnricherKey, Any>()

    /**
     * Queues the callback and starts the enrichment job if none has been started yet.
     */
    @Synchronized
    protected fun register(
        param: AdDataTypeSetter,
        dataEnricherCallback: DataEnricherCallback,
        dataEnricherKeys: List<DataEnricherKey>,
        enrichments: List<DataEnricherParams<*>>
    ) {
        pendingEnrichments.add(EnrichmentCallbackData(param, dataEnricherCallback, dataEnricherKeys))

        // If a job has already been started, don't start a new one
        if (job != null) {
            // A finished job will not run its completion handler again. This covers the case where
            // every function returned null and the map stays empty, so queued callbacks are
            // flushed here instead.
            if (job?.isCompleted == true) flushPending()
            return
        }

        // Only the first call's enrichments are run; lists passed to later calls are not used.
        job = launchEnrichment(enrichments)
        // Callbacks queued while the job runs are flushed once it completes; each is removed from
        // the queue as it is delivered.
        job?.invokeOnCompletion {
            flushPending()
        }
    }

    private fun flushPending() {
        // remove returns true for only one caller, so a callback reached by both flush paths is
        // delivered once.
        pendingEnrichments.forEach { if (pendingEnrichments.remove(it)) applyCallback(it) }
    }

    private fun launchEnrichment(enrichments: List<DataEnricherParams<*>>): Job =
        ScopeProvider.sharedScope.launch(coroutineDispatcher) {
            enrichments.forEach { type ->
                try {
                    type.function.invoke()?.let {
                        enrichedData[type.type] = it
                    }
                } catch (e: Exception) {
                    // A failing function is logged and the remaining ones still run.
                    ErrorLogger.log(e)
                }
            }
        }

    private fun applyCallback(enrichmentCallbackData: EnrichmentCallbackData) {
        DataEnricher.enrichData(
            enrichmentCallbackData.getParams(),
            enrichmentCallbackData.getEnricherKeys(),
            enrichedData
        )
        enrichmentCallbackData.getCallback().onDataEnriched(enrichmentCallbackData.getParams())
    }

    fun enrich(
        param: AdDataTypeSetter,
        dataEnricherCallback: DataEnricherCallback,
        vararg enrichments: Pair<DataEnricherKey, () -> Any?>
    ) {
        val enricherKeys = enrichments.map { it.first }
        val enrichTypes = enrichments.map { DataEnricherParams(it.first, it.second) }

        // Any single stored key sends the request down the direct path, using whatever results are
        // present at that moment.
        if (enrichedData.isEmpty()) {
            register(param, dataEnricherCallback, enricherKeys, enrichTypes)
        } else {
            DataEnricher.enrichData(param, enricherKeys, enrichedData)
            dataEnricherCallback.onDataEnriched(param)
        }
    }
}

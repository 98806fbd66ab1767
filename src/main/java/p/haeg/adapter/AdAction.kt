/*
 * Base for one-shot ad actions: performAction hands prepareAction to JsonFieldReader.execute
 * unless the action has finished, and finish runs the callback stored by create at most once,
 * guarded by an atomic flag. monitorFilters adds onAdFilterDataExtracted to eventsData, which
 * stops and finishes the action when the advertiser is listed.
 */
package p.haeg.adapter

import java.util.concurrent.atomic.AtomicBoolean

abstract class AdAction {

    private var onDoneCallback: (() -> Unit)? = null
    val eventsData: MutableList<EventBusParams<*>> = mutableListOf()
    val finished = AtomicBoolean(false)

    abstract fun <T> prepareAction(data: Any?, onResult: ((T) -> Unit)?)

    abstract fun releaseResources()

    abstract fun stop()

    abstract fun fillEventsData()

    @JvmOverloads
    fun performAction(data: Any? = null, onResult: ((Any?) -> Unit)? = null) {
        if (finished.get()) {
            return
        }
        JsonFieldReader.execute { prepareAction(data, onResult) }
    }

    open fun create(onDoneCallback: () -> Unit): AdAction? {
        this.onDoneCallback = onDoneCallback
        return this
    }

    /**
     * Without a callback from create, finish leaves finished false, so performAction keeps
     * running.
     */
    fun finish() {
        onDoneCallback?.let {
            if (finished.compareAndSet(false, true)) {
                it.invoke()
            }
        }
    }

    open fun onAdFilterDataExtracted(data: AdFilterData?) {
        data?.let {
            if (data.isAdvertiserListed()) {
                stop()
                finish()
            }
        }
    }

    fun monitorFilters() {
        eventsData.add(EventBusParams(AdEventType.ON_AD_FILTER_DATA_EXTRACTED, ::onAdFilterDataExtracted))
    }
}

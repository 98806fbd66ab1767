package p.haeg.adapter

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

/**
 * Centralized orchestrator for abnormal ad data processing.
 * Handles reading, sending, and marking processed records.
 */
object AbnormalAdManager {

    /**
     * Handler of the stored abnormal ad data, created on first use.
     */
    private val lazyHandler = lazy {
        // Kotlin's default lazy is synchronized, so concurrent first use from launched coroutines
        // creates only one handler.
        AbNormalDataHandler.create()
    }

    val abNormalDataHandler: AbNormalDataHandler
        get() = lazyHandler.value


    /**
     * Sends stored records batch by batch until a batch is empty, the handler reports no further
     * batches, or the coroutine is cancelled.
     */
    fun sendData(dispatcher: CoroutineDispatcher) {
        ScopeProvider.sharedScope.launch(dispatcher) {
            var stop = false
            while (isActive && !stop) {
                val data = abNormalDataHandler.fetchOrderAbNormalAdsToSend()
                if (data.second.isEmpty()) break

                // The first value of the pair decides whether another batch is fetched
                stop = !data.first
                AbnormalAdSender.send(AbnormalAdRequest(data.second)) { result, status, _ ->
                    when (result) {
                        SendResult.SUCCESS -> abNormalDataHandler.markSent(data.second)
                        // Cancels the launched coroutine, so the loop stops at its next isActive
                        // check and no later batch is fetched.
                        SendResult.FAILURE, SendResult.FAILURE_AND_STOP -> cancel()
                        else -> Unit
                    }
                }
            }
        }
    }


    fun addRecord(data: String, timestamp: Long, dispatcher: CoroutineDispatcher = Dispatchers.IO) {
        ScopeProvider.sharedScope.launch(dispatcher) {
            abNormalDataHandler.insert(data, timestamp)
        }
    }

    fun updateReturnToAppTimestamp(timestamp: Long, dispatcher: CoroutineDispatcher = Dispatchers.IO) {
        ScopeProvider.sharedScope.launch(dispatcher) {
            abNormalDataHandler.updateTimestamp(timestamp)
        }
    }


}

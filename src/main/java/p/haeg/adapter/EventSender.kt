package p.haeg.adapter

/**
 * Sends the SDK's reports and tells the outcome: a 2xx answer is SUCCESS, a 4xx answer
 * FAILURE_AND_STOP, no answer or any other one FAILURE. Runs on the calling thread.
 */
object EventSender {
    fun send(request: HttpRequest<*>, callback: ((SendResult, String?, Any?) -> Unit)? = null) {
        val response = if (request.getUrl().isEmpty()) null else request.createLoader().execute()
        val result = when {
            response == null -> SendResult.FAILURE
            response.isSuccessful -> SendResult.SUCCESS
            response.code in 400..499 -> SendResult.FAILURE_AND_STOP
            else -> SendResult.FAILURE
        }
        callback?.invoke(result, response?.body, response?.code)
    }
}

/** The sender under the names the UAN and abnormal-ad managers use. */
typealias UanBatchSender = EventSender
typealias AbnormalAdSender = EventSender
typealias ReportSender = EventSender

package unnamed

/**
 * Runs a request through the client's send pipeline, cancelling the previous call
 * and limiting how many times a request may be sent.
 */
class SendPipelineInterceptor(@JvmField val client: Client) : RequestSender {
    @JvmField
    var sendCount: Int = 0

    @JvmField
    var lastCall: ClientCall? = null

    override suspend fun send(request: RequestBuilder): ClientCall {
        val previous = lastCall
        if (previous != null) {
            CoroutineScopeUtils.cancel(previous, null)
        }
        val count = sendCount
        // With a limit of 20, sends 1 to 20 go through and the 21st throws. The counter is never
        // reset here.
        if (count >= 20) {
            throw SendLimitException(
                "Max send count 20 exceeded. Consider increasing the property maxSendCount if more is required.",
                7
            )
        }
        // The count goes up before the pipeline runs, so a send that throws still uses up one
        // attempt.
        sendCount = count + 1
        val pipeline = client.sendPipeline
        val body = request.body
        val result = pipeline.execute(request, body)
        val call = result as? ClientCall
            ?: throw IllegalStateException("Failed to execute send pipeline. Expected [HttpClientCall], but received $result")
        // Stored only once the result proves to be a call, so the next send cancels this call.
        lastCall = call
        return call
    }
}

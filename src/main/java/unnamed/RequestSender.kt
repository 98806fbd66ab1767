package unnamed

/** Sends a request and gives back its call. */
interface RequestSender {
    suspend fun send(request: RequestBuilder): ClientCall
}

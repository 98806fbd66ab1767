/*
 * Serves as the base for HTTP requests. Subclasses supply the URL and parser, and may also supply
 * headers and a method, which is POST by default. createLoader combines these with the retry
 * policy into a RequestBuilder.
 */
package p.haeg.adapter

// The callback is accepted but not forwarded to the base request
abstract class HttpRequest<T : Any?>(callback: Any? = null) :
    CallbackAdRequest<T>(null) {

    abstract fun getUrl(): String
    abstract fun getParser(): JsonBuilder
    open fun getHeaders(): Map<String, String>? = null
    open fun getMethod(): HttpMethod = HttpMethod.POST

    /**
     * No callback function is returned, whatever was passed to the constructor.
     */
    override fun getCallbackFunction(): ((APIResponse<T>) -> Unit)? = null

    override fun createLoader(): RequestBuilder<T> =
        RequestBuilder<T>(
            method = getMethod(),
            url = getUrl(),
            parser = getParser(),
            retryPolicy = getRetryPolicy()
        ).apply {
            // Null headers leave the builder unchanged.
            val headers = getHeaders() ?: return@apply
            addHeaders(headers, false)
        }

    override fun getAdClass(): Class<T>? = responseClass

    /**
     * isReady is always false.
     */
    override fun isReady(): Boolean = false

}

package p.haeg.adapter

/** The base of the SDK's requests: their settings, response type and callback, and the loader they build. */
abstract class AdHolder3<T>(
    val params: RequestParams,
    val responseClass: Class<T>?,
    var responseCallback: ResponseCallback<T>?
) {
    var failureCount = 0

    /** Whether failures of this request are logged to the debug flow. */
    var debugFlow = false

    abstract fun createLoader(): RequestBuilder<T>

    open fun isEnabled(): Boolean = true

    open fun getRetryPolicy(): RetryPolicy? = null

    open fun getCallbackFunction(): Function<*>? = null

    open fun getAdClass(): Class<T>? = responseClass

    open fun isReady(): Boolean = false
}

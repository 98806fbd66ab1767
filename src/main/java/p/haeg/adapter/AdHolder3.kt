package p.haeg.adapter

/**
 * The base of the SDK's requests as their subclasses take them: the request's settings, response
 * type and callback (RetryableAdRequest's source, ad class and listener), and the loader they build.
 */
abstract class AdHolder3<T>(
    params: RequestParams,
    responseClass: Class<T>?,
    responseCallback: ResponseCallback<T>?
) : RetryableAdRequest<T>(params, responseClass, responseCallback) {
    val params: RequestParams get() = adSource

    val responseClass: Class<T>? get() = adClass

    var responseCallback: ResponseCallback<T>?
        get() = listener
        set(value) {
            listener = value
        }

    /** Whether failures of this request are logged to the debug flow. */
    var debugFlow = false

    open fun isEnabled(): Boolean = true

    open fun getRetryPolicy(): RetryPolicy? = null

    override fun getCallbackFunction(): Function1<*, *>? = null

    override fun getAdClass(): Class<T>? = responseClass

    override fun isReady(): Boolean = false
}

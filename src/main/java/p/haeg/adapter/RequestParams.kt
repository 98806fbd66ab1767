package p.haeg.adapter

/** How a request of the SDK is sent: with a body (POST) or not (GET), and the body it sends. */
open class RequestParams(val isPost: Boolean, private var requestBody: JsonBuilder? = null) {
    fun getRequestBody(): JsonBuilder? = requestBody

    /** Drops the body once the request is done with it. */
    fun release() {
        requestBody = null
    }
}

/** The same request settings under the names the config endpoints use. */
typealias EndPointSettings = RequestParams
typealias RequestSettings = RequestParams

package p.haeg.adapter

/** How a request of the SDK is sent: with a body (POST) or not (GET). */
open class RequestParams(val isPost: Boolean)

/** The same request settings under the names the config endpoints use. */
typealias EndPointSettings = RequestParams
typealias RequestSettings = RequestParams

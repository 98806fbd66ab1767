package p.haeg.adapter

/** Receives the outcome of a request: its status, body and parsed object. */
fun interface ResponseCallback<T> {
    fun onResponse(status: ResponseStatus, response: String?, adObject: T?)
}

/** Receives a request's success or failure as the loader reports it. */
interface ResponseListener<T> {
    fun onSuccess(response: String, requestUrl: String, adObject: T?)

    fun onFailure(adPlacement: String?, responseCode: Int, message: String?)
}

enum class ResponseStatus {
    SUCCESS,
    FAILURE,
    FAILURE_AND_STOP
}

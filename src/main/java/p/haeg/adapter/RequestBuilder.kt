package p.haeg.adapter

import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL

/**
 * One HTTP request of the SDK: method, address, JSON body and retries; [execute] sends it and
 * tells the [listener] the answer (a 2xx answer as success, any other or none as failure).
 */
class RequestBuilder<T>(
    val method: HttpMethod,
    val url: String,
    val parser: JsonBuilder?,
    val retryPolicy: RetryPolicy? = null,
    val listener: ResponseListener<T>? = null
) {
    constructor(method: HttpMethod, url: String, parser: JsonBuilder?, listener: ResponseListener<T>?) :
        this(method, url, parser, null, listener)

    private val headers = LinkedHashMap<String, String>()

    /** Adds the headers; with [replace] false, a header already set keeps its value. */
    fun addHeaders(headers: Map<String, String>, replace: Boolean) {
        headers.forEach { (name, value) ->
            if (replace || !this.headers.containsKey(name)) this.headers[name] = value
        }
    }

    /** Drops the headers once the request is done with. */
    fun release() {
        headers.clear()
    }

    /** Sends the request; null when no answer came, also after the retries. */
    fun execute(): APIResponse<T>? {
        var response: APIResponse<T>? = null
        var error: IOException? = null
        for (attempt in 0..(retryPolicy?.maxRetries ?: 0)) {
            try {
                response = send()
                break
            } catch (e: IOException) {
                ErrorLogger.log(e)
                error = e
            }
        }
        when {
            response?.isSuccessful == true -> listener?.onSuccess(response.body, url, null)
            response != null -> listener?.onFailure(url, response.code, response.body)
            else -> listener?.onFailure(url, -1, error?.message)
        }
        return response
    }

    private fun send(): APIResponse<T> {
        val connection = URL(url).openConnection() as HttpURLConnection
        try {
            connection.requestMethod = method.name
            connection.connectTimeout = 10_000
            connection.readTimeout = 10_000
            headers.forEach { (name, value) -> connection.setRequestProperty(name, value) }
            if (method == HttpMethod.POST) {
                connection.doOutput = true
                connection.setRequestProperty("Content-Type", "application/json; charset=utf-8")
                connection.outputStream.use { it.write((parser?.toString() ?: "{}").toByteArray()) }
            }
            val code = connection.responseCode
            val stream = if (code < 400) connection.inputStream else connection.errorStream
            val body = stream?.use { it.readBytes().toString(Charsets.UTF_8) } ?: ""
            return APIResponse(code, body)
        } finally {
            connection.disconnect()
        }
    }
}

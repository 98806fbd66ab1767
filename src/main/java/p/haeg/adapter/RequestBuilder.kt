package p.haeg.adapter

import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL

/** One HTTP request of the SDK: method, address, JSON body and retries; [execute] sends it. */
class RequestBuilder<T>(
    val method: HttpMethod,
    val url: String,
    val parser: JsonBuilder?,
    val retryPolicy: RetryPolicy? = null
) {
    private val headers = LinkedHashMap<String, String>()

    /** Adds the headers; with [replace] false, a header already set keeps its value. */
    fun addHeaders(headers: Map<String, String>, replace: Boolean) {
        headers.forEach { (name, value) ->
            if (replace || !this.headers.containsKey(name)) this.headers[name] = value
        }
    }

    /** Sends the request; null when no answer came, also after the retries. */
    fun execute(): APIResponse<T>? {
        repeat(1 + (retryPolicy?.maxRetries ?: 0)) {
            try {
                return send()
            } catch (e: IOException) {
                ErrorLogger.log(e)
            }
        }
        return null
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

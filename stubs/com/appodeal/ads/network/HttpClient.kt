// Stand-in for the Appodeal SDK core's HTTP client. File posts a body to the SDK's server, whose
// base URL is a setting (system property "appodeal.server.url", or File.baseUrl), on this
// machine's loopback by default; the answer is read as the handler says (SaveToFile: written to
// its file, with the answer's headers).
package com.appodeal.ads.network

import java.net.HttpURLConnection
import java.net.SocketTimeoutException
import java.net.URL
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject

sealed interface HttpClient {
    enum class Method { GET, POST }

    object File : HttpClient {
        @JvmStatic
        @Volatile
        var baseUrl: String = System.getProperty("appodeal.server.url", "http://127.0.0.1:8643")

        fun getHost(): String = baseUrl

        /** path is taken relative to the base URL unless it is a full URL. */
        suspend fun enqueue(
            method: Method,
            path: String,
            body: ByteArray?,
            connectTimeoutMs: Long,
            readTimeoutMs: Long,
            handler: NetworkResponseHandler
        ): Result<NetworkResponse> = withContext(Dispatchers.IO) {
            runCatching {
                val url = if (path.startsWith("http")) path else "$baseUrl/$path"
                val connection = URL(url).openConnection() as HttpURLConnection
                try {
                    connection.requestMethod = method.name
                    connection.connectTimeout = connectTimeoutMs.toInt()
                    connection.readTimeout = readTimeoutMs.toInt()
                    if (body != null) {
                        connection.doOutput = true
                        connection.setRequestProperty("Content-Type", "application/json")
                        connection.outputStream.use { it.write(body) }
                    }
                    val code = try {
                        connection.responseCode
                    } catch (e: SocketTimeoutException) {
                        throw HttpError.TimeoutError(e.message)
                    } catch (e: java.io.IOException) {
                        throw HttpError.ConnectionError(e.message)
                    }
                    if (code !in 200..299) throw HttpError.ServerError("HTTP $code from $url")
                    val text = connection.inputStream.bufferedReader().use { it.readText() }
                    NetworkResponse(code, text, if (handler == NetworkResponseHandler.ParseToJson && text.isNotEmpty()) JSONObject(text) else null)
                } finally {
                    connection.disconnect()
                }
            }
        }
    }
}

sealed interface NetworkResponseHandler {
    object ParseToJson : NetworkResponseHandler

    class SaveToFile(val file: java.io.File) : NetworkResponseHandler
}

class NetworkResponse(val code: Int, val body: String, val json: JSONObject?) {
    /** An answer read as JSON. */
    class JsonResult(val json: JSONObject)

    /** An answer saved to a file, with its headers. */
    class FileResult(val headers: Map<String, List<String>>)
}

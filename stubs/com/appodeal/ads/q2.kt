// Stand-ins for Appodeal SDK core internals (obfuscated names kept): q2 is a protobuf request (its
// client b, method a_4, URL m_2 and body builder b()), sent through the core's HTTP client with the
// answer read as JSON; networking.processors.a is told of each answer.
package com.appodeal.ads

import com.appodeal.ads.network.HttpClient
import com.appodeal.ads.network.NetworkResponse
import com.appodeal.ads.network.NetworkResponseHandler
import org.json.JSONObject

class q2(@JvmField val a_4: HttpClient.Method, @JvmField val m_2: String, private val body: ByteArray) {
    @JvmField val b = ProtoClient()

    fun b(): Builder = Builder(body)

    class Builder(private val body: ByteArray) {
        fun build(): Payload = Payload(body)
    }

    class Payload(private val body: ByteArray) {
        fun toByteArray(): ByteArray = body.copyOf()
    }

    class ProtoClient {
        /** The host requests go to. */
        @JvmField var host = ""

        fun getHost(): String = host

        suspend fun enqueue(
            method: HttpClient.Method,
            url: String,
            body: ByteArray,
            connectTimeoutMs: Long,
            readTimeoutMs: Long,
            handler: NetworkResponseHandler,
            compress: Boolean,
        ): Result<Any> = HttpClient.File.enqueue(method, url, body, connectTimeoutMs, readTimeoutMs, handler)
            .map { NetworkResponse.JsonResult(it.json ?: JSONObject()) }
    }
}

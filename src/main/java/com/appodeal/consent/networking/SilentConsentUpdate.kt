/*
 * Sends the app parameters and cached consent to the consent_manager/update endpoint, then writes
 * each consent string from the reply back into the cache store. Any failure, such as a failed
 * request or a reply with no consent object, ends as a failed Result instead of a thrown
 * exception.
 */
package com.appodeal.consent.networking

import android.content.Context
import com.appodeal.ads.network.HttpClient
import com.appodeal.ads.network.NetworkResponseHandler
import com.appodeal.consent.ConsentManagerError
import com.appodeal.consent.ConsentUpdateRequestParameters
import com.appodeal.consent.cache.ConsentCacheStore
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject

internal class SilentConsentUpdate(
    private val cache: ConsentCacheStore,
    private val context: Context,
    private val parameters: ConsentUpdateRequestParameters
) {

    suspend operator fun invoke(): Result<Unit> {
        return runCatching {
            // The cache is initialized first, before buildConsent receives it and before any value
            // from the reply is stored in it.
            cache.initialize(context)
            val app = ConsentParser.buildAppParams(context, parameters)
            val consent = ConsentParser.buildConsent(cache)

            val bodyJson = JSONObject().apply {
                put("app", app)
                put("consent", consent)
                put("ver", "4.3.0")
            }
            val bodyBytes = bodyJson.toString().toByteArray(Charsets.UTF_8)

            io.sentry.config.A("[SilentUpdate] - Request body size: ${bodyBytes.size} bytes", null)

            // getOrThrow turns a failed request into an exception, which runCatching returns as
            // the failure.
            val networkResponse = HttpClient.File.enqueue(
                HttpClient.Method.POST,
                "consent_manager/update",
                bodyBytes,
                5000L,
                20000L,
                NetworkResponseHandler.ParseToJson
            ).getOrThrow()

            val responseConsent =
                networkResponse.json?.optJSONObject("consent")
                    ?: throw ConsentManagerError.InternalError("Empty consent in /update response")

            io.sentry.config.A("[SilentUpdate] - Received ${responseConsent.length()} consent keys", null)
            // All key/value pairs are read into a list before any is stored, so if a getString
            // call throws, this reply leaves the cache untouched.
            responseConsent.keys().asSequence().map { it to responseConsent.getString(it) }
                .toList()
                .forEach { (key, value) ->
                    withContext(Dispatchers.IO) {
                        storeConsentValue(key, value, cache)
                    }
                }

            io.sentry.config.A("[SilentUpdate] - Consent strings updated successfully", null)
        }
    }

}

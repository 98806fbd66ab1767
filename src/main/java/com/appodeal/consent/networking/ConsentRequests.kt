package com.appodeal.consent.networking

import android.content.Context
import com.appodeal.ads.network.NetworkResponseHandler
import com.appodeal.ads.regulator.usecases.ConsentResultCallback
import com.appodeal.consent.ConsentUpdateRequestParameters
import com.appodeal.consent.cache.ConsentCacheStore
import com.appodeal.consent.cache.ConsentFormCache
import com.appodeal.consent.parameters.ConsentUpdateRequestParametersAsync
import com.google.android.ump.ConsentInformation
import com.google.android.ump.ConsentRequestParameters
import com.google.android.ump.UserMessagingPlatform
import java.io.File
import kotlin.coroutines.resume
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext

/**
 * Posts the check request that [request]'s body builder makes to [uri] through [client]'s endpoint,
 * keeps the consent form that the answer carries in the request's output file, and reads the
 * answer.
 */
internal suspend fun performRequest(client: FileUploadRequest, uri: String, request: FileUploadRequest): Result<InfoUpdateResponse> =
    runCatching {
        val body = ConsentParser.requestJson(request.bodyBuilder.buildRequest()).toString().toByteArray(Charsets.UTF_8)
        val json = client.endpoint.enqueue(client.method, uri, body, 5000L, 20000L, NetworkResponseHandler.ParseToJson)
            .getOrThrow().json ?: throw IllegalStateException("Empty response from $uri")
        json.optString("form").takeIf { it.isNotEmpty() }?.let { form ->
            withContext(Dispatchers.IO) { File(request.outputFilePath).writeText(form) }
        }
        ConsentParser.parse(json)
    }

/** Updates the UMP consent information for the request's activity; a UMP failure is thrown mapped. */
internal suspend fun loadUmpConsentInformation(parameters: ConsentUpdateRequestParameters): ConsentInformation {
    val activity = when (parameters) {
        is ConsentUpdateRequestParametersAsync -> parameters.getActivity()
        else -> parameters.requiredActivity
    }
    val information = UserMessagingPlatform.getConsentInformation(activity)
    val umpParameters = ConsentRequestParameters.Builder()
        .setTagForUnderAgeOfConsent(parameters.tagForUnderAgeOfConsent ?: false)
        .build()
    withContext(Dispatchers.Main) {
        suspendCancellableCoroutine<Unit> { continuation ->
            information.requestConsentInfoUpdate(activity, umpParameters, { continuation.resume(Unit) }, ConsentResultCallback(continuation))
        }
    }
    return information
}

/** Reads the consent form file that the last check left, so the privacy options form is ready. */
internal suspend fun preloadPrivacyOptionsForm(context: Context, parameters: ConsentUpdateRequestParameters, cache: ConsentCacheStore) {
    val file = File(ConsentFormCache.storage.readFormFile(context))
    ConsentFormCache.storage.formText = if (file.exists()) file.readText() else null
}

/** Stores one consent string that the server sent. */
internal fun storeConsentValue(key: String, value: String, cache: ConsentCacheStore) {
    cache.put(key, value)
}

/*
 * Asks the consent server for the current consent state and turns its answer into a consent
 * result. loadConsent builds request data from the parameters and the cache store, attaches the
 * cached consent form file, and sends it as a file upload. If the server reports an update
 * together with obtained status, a silent consent update runs first. The response's CMP type then
 * selects a UMP-backed result or a default result. The default result may also start a background
 * preload of the privacy options form on this class's own scope.
 */
package com.appodeal.consent.networking

import com.appodeal.consent.CmpType
import com.appodeal.consent.ConsentStatus
import com.appodeal.consent.ConsentUpdateRequestParameters
import com.appodeal.consent.DefaultConsentResult
import com.appodeal.consent.PrivacyOptionsRequirementStatus
import com.appodeal.consent.UmpConsentResult
import com.appodeal.consent.cache.ConsentCacheStore
import com.appodeal.consent.cache.ConsentFormCache
import com.google.android.ump.ConsentInformation
import io.sentry.config.A
import io.sentry.config.o
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

internal class ConsentFileLoader {

    /**
     * SupervisorJob keeps one failed preload from cancelling the scope, so later preloads can
     * still launch; nothing here cancels the scope, so launched work can outlive the call.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    /**
     * Any exception up to building the result, including a failed request rethrown by getOrThrow,
     * ends up as a failed Result instead of propagating.
     */
    suspend fun loadConsent(
        parameters: ConsentUpdateRequestParameters,
        privacyPreferences: ConsentCacheStore
    ) = runCatching {

        val activity = o(parameters)
        val requestParameters = RequestDataBuilder(activity, parameters, privacyPreferences)
        val formPath = ConsentFormCache.storage.readFormFile(activity)
        val request = FileUploadRequest("consent_manager/check", requestParameters, formPath)
        val response = FileRequestCoroutine(request, request)().getOrThrow()
        A("[FileLoader] - Response: $response", null)

        // Both conditions must hold; an update flag with any other status skips the silent update.
        if (response.hasConsentUpdate && response.status == ConsentStatus.Obtained) {
            A("[FileLoader] - Silent consent update requested", null)
            // Success and failure are only handled locally, so a failed silent update never
            // changes the returned result.
            SilentConsentUpdate(privacyPreferences, activity, parameters)()
                .onSuccess {
                    A("[FileLoader] - Silent consent update succeeded", null)
                }.onFailure {
                    A("[FileLoader] - Silent consent update failed: $it", null)
                }
        }

        with(response) {
            return@runCatching when (type) {
                CmpType.Ump -> {
                    A("[FileLoader] - UMP.", null)
                    // The UMP consent information is fetched on the IO dispatcher and wrapped as
                    // the result.
                    val umpConsentInformation: ConsentInformation = withContext(Dispatchers.IO) {
                        loadUmpConsentInformation(parameters)
                    }
                    UmpConsentResult(umpConsentInformation)
                }
                CmpType.None -> {
                    A(
                        "[FileLoader] - None. Status $status, PrivacyOptionsRequirementStatus $privacyOptionsRequirementStatus, Consent Form file: $formPath",
                        null
                    )
                    if (privacyOptionsRequirementStatus == PrivacyOptionsRequirementStatus.Required) {
                        A("[FileLoader] - Privacy options form preload requested (async)", null)
                        // Launched without waiting, so the result returns before the preload
                        // finishes and preload errors never reach this Result.
                        scope.launch {
                            preloadPrivacyOptionsForm(activity, parameters, privacyPreferences)
                        }
                    }
                    DefaultConsentResult(status, privacyOptionsRequirementStatus)
                }
            }
        }
    }
}

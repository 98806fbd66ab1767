// Stand-ins for the Appodeal SDK's consent API (the types that the consent module's files name):
// statuses (with the names the consent server's headers give them), results, forms and their
// listeners, and the request parameters.
package com.appodeal.consent

import android.app.Activity

enum class CmpType(val typeName: String) { Ump("UMP"), None("NONE") }

enum class ConsentStatus(val statusName: String) {
    Unknown("UNKNOWN"), Required("REQUIRED"), NotRequired("NOT_REQUIRED"), Obtained("OBTAINED")
}

enum class PrivacyOptionsRequirementStatus(val statusName: String) {
    Unknown("UNKNOWN"), Required("REQUIRED"), NotRequired("NOT_REQUIRED")
}

interface ConsentResult

data class DefaultConsentResult(val status: ConsentStatus, val privacyOptionsRequirementStatus: PrivacyOptionsRequirementStatus) : ConsentResult

data class UmpConsentResult(val consentInformation: com.google.android.ump.ConsentInformation) : ConsentResult

sealed interface ConsentInformation

class LocalConsentInformation(val status: ConsentStatus) : ConsentInformation

class UmpConsentInformation(val status: ConsentStatus) : ConsentInformation

fun interface OnConsentFormDismissedListener {
    fun onConsentFormDismissed(error: ConsentManagerError?)
}

fun interface OnConsentFormLoadSuccessListener {
    fun onConsentFormLoadSuccess(form: ConsentForm)
}

fun interface OnConsentFormLoadFailureListener {
    fun onConsentFormLoadFailure(error: ConsentManagerError)
}

interface ConsentInfoUpdateCallback {
    fun onUpdated()
    fun onFailed(error: ConsentManagerError)
}

interface ConsentForm {
    fun show(activity: Activity, listener: OnConsentFormDismissedListener)
}

/** What a consent check sends: the app key, the SDK's name and version, the activity. */
open class ConsentUpdateRequestParameters(
    private val activity: Activity?,
    val key: String,
    val sdk: String,
    val sdkVersion: String,
    val tagForUnderAgeOfConsent: Boolean? = null
) {
    val requiredActivity: Activity
        get() = activity ?: throw IllegalStateException("No activity")
}

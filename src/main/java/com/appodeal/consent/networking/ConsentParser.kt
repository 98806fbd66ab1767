package com.appodeal.consent.networking

import android.content.Context
import com.appodeal.consent.CmpType
import com.appodeal.consent.ConsentStatus
import com.appodeal.consent.ConsentUpdateRequestParameters
import com.appodeal.consent.PrivacyOptionsRequirementStatus
import com.appodeal.consent.cache.ConsentCacheStore
import org.json.JSONObject

/**
 * The consent server's JSON: the request parts built from the app, the stored consent and the
 * request parameters, and the check answer read into an [InfoUpdateResponse].
 */
internal object ConsentParser {

    /** The app's own details: its label and the SDK level it targets. */
    fun appDetails(context: Context): JSONObject = JSONObject().apply {
        put("name", context.applicationInfo.loadLabel(context.packageManager).toString())
        put("target_sdk", context.applicationInfo.targetSdkVersion)
    }

    /** The consent strings in the store, by key; keys the store doesn't hold are left out. */
    fun privacyJson(cache: ConsentCacheStore): JSONObject = JSONObject().apply {
        cache.items.forEach { item -> cache[item.key]?.let { put(item.key, it) } }
    }

    fun buildAppParams(context: Context, parameters: ConsentUpdateRequestParameters): JSONObject = JSONObject().apply {
        put("key", parameters.key)
        put("bundle", context.packageName)
        put("sdk", parameters.sdk)
        put("sdk_version", parameters.sdkVersion)
    }

    fun buildConsent(cache: ConsentCacheStore): JSONObject = privacyJson(cache)

    /** The body of a check request. */
    fun requestJson(params: ConsentRequestParams): JSONObject = JSONObject().apply {
        put("app", JSONObject().apply {
            put("key", params.context.key)
            put("bundle", params.context.bundle)
            put("version", params.context.version)
            put("details", params.context.details)
        })
        put("device", JSONObject().apply {
            put("type", params.session.type)
            put("locale", params.session.locale)
            put("theme", params.session.theme)
        })
        put("sdk", JSONObject().apply {
            put("type", params.config.type)
            put("name", params.config.sdk)
            put("version", params.config.version)
        })
        put("consent", params.json)
        params.hasConsent?.let { put("tag_for_under_age_of_consent", it) }
    }

    /** A check answer; unknown or missing values read as Unknown, and a missing type as None. */
    fun parse(json: JSONObject): InfoUpdateResponse = InfoUpdateResponse(
        ConsentStatus.entries.firstOrNull { it.name.equals(json.optString("status"), true) } ?: ConsentStatus.Unknown,
        if (json.optString("type").equals("ump", true)) CmpType.Ump else CmpType.None,
        json.optBoolean("hasConsentUpdate"),
        PrivacyOptionsRequirementStatus.entries.firstOrNull {
            it.name.equals(json.optString("privacyOptionsRequirementStatus"), true)
        } ?: PrivacyOptionsRequirementStatus.Unknown
    )
}

// Stand-ins for the Appodeal SDK's consent caches. ConsentCacheStore keeps the consent strings
// (its CacheItem keys, the IAB ones by default) in the app's default SharedPreferences, where CMPs
// keep them; ConsentFormCache keeps the consent form file in the cache directory.
package com.appodeal.consent.cache

import android.content.Context
import android.content.SharedPreferences
import java.io.File

class CacheItem(val key: String)

class ConsentCacheStore(
    val items: Array<CacheItem> = arrayOf(
        "IABTCF_TCString", "IABTCF_gdprApplies", "IABTCF_AddtlConsent", "IABUSPrivacy_String",
        "IABGPP_HDR_GppString", "IABGPP_GppSID"
    ).map(::CacheItem).toTypedArray()
) {
    private var preferences: SharedPreferences? = null

    fun initialize(context: Context) {
        if (preferences == null) {
            preferences = context.getSharedPreferences(context.packageName + "_preferences", Context.MODE_PRIVATE)
        }
    }

    fun load(context: Context) = initialize(context)

    private fun prefs(): SharedPreferences = preferences ?: throw IllegalStateException("ConsentCacheStore is not initialized")

    operator fun get(key: String): Any? = prefs().all[key]

    fun put(key: String, value: String) = prefs().edit().putString(key, value).commit()

    fun remove(key: String) = prefs().edit().remove(key).commit()
}

object ConsentFormCache {
    @JvmField val storage = Storage()

    class Storage {
        /** The form text read by the last preload, or null. */
        @Volatile var formText: String? = null

        fun readFormFile(context: Context): String = File(context.cacheDir, "consent_form.html").path
    }
}

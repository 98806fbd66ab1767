package com.appodeal.consent.revoke

import android.content.Context
import com.appodeal.consent.cache.ConsentCacheStore

/** Removes every consent string that the store keeps. */
internal fun resetStoredConsent(cache: ConsentCacheStore, context: Context) {
    cache.initialize(context)
    cache.items.forEach { cache.remove(it.key) }
}

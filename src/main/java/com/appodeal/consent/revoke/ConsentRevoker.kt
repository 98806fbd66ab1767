/*
 * Clears consent according to which kind of ConsentInformation is in use: locally kept consent is
 * wiped from the cache store on the IO dispatcher, and UMP consent is reset through the User
 * Messaging Platform SDK.
 */
package com.appodeal.consent.revoke

import android.content.Context
import com.appodeal.consent.ConsentInformation
import com.appodeal.consent.LocalConsentInformation
import com.appodeal.consent.UmpConsentInformation
import com.appodeal.consent.cache.ConsentCacheStore
import com.google.android.ump.UserMessagingPlatform
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class ConsentRevoker {

    suspend fun revokeConsent(
        context: Context,
        cache: ConsentCacheStore,
        information: ConsentInformation?,
    ): Result<Unit> {
        return runCatching {
            when (information) {
                is LocalConsentInformation -> {
                    withContext(Dispatchers.IO) {
                        resetStoredConsent(cache, context)
                    }
                }

                is UmpConsentInformation -> {
                    UserMessagingPlatform.getConsentInformation(context).reset()
                }

                // With no consent information there is nothing to reset, and the call succeeds.
                null -> Unit
            }
        }
    }

}

package com.appodeal.consent.ump

import android.app.Activity
import android.content.Context
import com.appodeal.ads.regulator.usecases.ConsentResultCallback
import com.appodeal.consent.ConsentForm
import com.appodeal.consent.ConsentManagerError
import com.appodeal.consent.OnConsentFormDismissedListener
import com.google.android.ump.UserMessagingPlatform
import kotlinx.coroutines.suspendCancellableCoroutine

/** Loads the UMP consent form; success hands back [consentForm], a UMP failure its mapped error. */
internal suspend fun loadUmpForm(context: Context, consentForm: ConsentForm): Result<ConsentForm> =
    try {
        suspendCancellableCoroutine { continuation ->
            val callback = ConsentResultCallback(continuation)
            UserMessagingPlatform.loadConsentForm(context, { callback.onConsentFormLoadSuccess(consentForm) }, callback)
        }
    } catch (error: ConsentManagerError) {
        Result.failure(error)
    }

/** Loads and shows the UMP consent form; its dismissal, or a load failure, reaches [listener]. */
internal fun showUmpForm(activity: Activity, listener: OnConsentFormDismissedListener) {
    UserMessagingPlatform.loadConsentForm(
        activity,
        { form -> form.show(activity, UmpDismissListener(listener, 0)) },
        { error -> listener.onConsentFormDismissed(UmpErrorMapper.toConsentError(error)) }
    )
}

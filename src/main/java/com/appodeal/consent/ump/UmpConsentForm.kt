/*
 * Adapts the User Messaging Platform consent form to the library's ConsentForm interface, loading
 * it in prepare and displaying it in show, with both steps running on the main dispatcher.
 */
package com.appodeal.consent.ump

import android.app.Activity
import android.content.Context
import com.appodeal.consent.ConsentForm
import com.appodeal.consent.OnConsentFormDismissedListener
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

internal class UmpConsentForm : ConsentForm {

    /**
     * Main.immediate runs work at once when already on the main thread, rather than posting it.
     */
    private val dispatcher: CoroutineDispatcher = Dispatchers.Main.immediate

    private val scope = CoroutineScope(dispatcher)

    private var umpForm: com.google.android.ump.ConsentForm? = null

    suspend fun prepare(context: Context): Result<ConsentForm> =
        withContext(dispatcher) {
            io.sentry.config.A("[UMP] UmpConsentForm - prepare", null)
            loadUmpForm(context = context, consentForm = this@UmpConsentForm)
        }

    /**
     * Returns at once; display happens later in scope, with the listener handed to showUmpForm.
     */
    override fun show(activity: Activity, listener: OnConsentFormDismissedListener) {
        scope.launch {
            showUmpForm(activity = activity, listener = listener)
        }
    }

}

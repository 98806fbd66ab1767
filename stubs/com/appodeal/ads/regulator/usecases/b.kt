// Stand-in for an Appodeal SDK internal (obfuscated name b, kept): a failed consent information
// update resumes the waiting continuation with the form error's message.
package com.appodeal.ads.regulator.usecases

import com.google.android.ump.ConsentInformation
import com.google.android.ump.FormError
import kotlin.coroutines.Continuation

class b(private val waiter: Continuation<Any?>) : ConsentInformation.OnConsentInfoUpdateFailureListener {
    override fun onConsentInfoUpdateFailure(formError: FormError) {
        waiter.resumeWith(Result.failure(IllegalStateException(formError.message)))
    }
}

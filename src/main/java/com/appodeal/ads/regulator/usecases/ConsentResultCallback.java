/*
 * Turns callback-style consent, UMP and task listeners into the resumption of one suspended
 * coroutine. Success resumes it with the loaded form or with Unit. Failure resumes it with the
 * error, and UMP errors are first mapped to a consent error. Only onFailure checks that the
 * continuation is still active. The other methods resume it unconditionally, so each instance
 * should report one outcome.
 */
package com.appodeal.ads.regulator.usecases;

import android.util.Log;

import com.appodeal.ads.ext.ResultExtKt;
import com.appodeal.consent.ConsentForm;
import com.appodeal.consent.ConsentInfoUpdateCallback;
import com.appodeal.consent.ConsentManagerError;
import com.appodeal.consent.OnConsentFormLoadFailureListener;
import com.appodeal.consent.OnConsentFormLoadSuccessListener;
import com.appodeal.consent.ump.UmpErrorMapper;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.FormError;
import com.google.android.ump.UserMessagingPlatform;

import kotlin.Unit;
import kotlinx.coroutines.CancellableContinuation;

import unnamed.CoroutineResults;
import unnamed.Intrinsics;
import unnamed.KotlinResults;

public final class ConsentResultCallback implements OnConsentFormLoadSuccessListener, OnConsentFormLoadFailureListener, ConsentInfoUpdateCallback, OnFailureListener, UserMessagingPlatform.OnConsentFormLoadFailureListener, ConsentInformation.OnConsentInfoUpdateFailureListener {

    public final CancellableContinuation continuation;

    public ConsentResultCallback(CancellableContinuation continuationImpl) {
        this.continuation = continuationImpl;
    }

    @Override // com.appodeal.consent.OnConsentFormLoadFailureListener
    public void onConsentFormLoadFailure(ConsentManagerError consentManagerError) {
        Intrinsics.checkNotNullParameter(consentManagerError, "error");
        // ConsentManagerError is wrapped through asFailure and box, while the UMP paths below
        // build their failure with CoroutineResults.toFailure instead.
        this.continuation.resumeWith(KotlinResults.box(ResultExtKt.asFailure(consentManagerError)));
    }

    @Override // com.appodeal.consent.OnConsentFormLoadSuccessListener
    public void onConsentFormLoadSuccess(ConsentForm consentForm) {
        Intrinsics.checkNotNullParameter(consentForm, "form");
        // The loaded form becomes the coroutine's success value.
        this.continuation.resumeWith(KotlinResults.box(ResultExtKt.asSuccess(consentForm)));
    }

    @Override // com.google.android.ump.ConsentInformation.OnConsentInfoUpdateFailureListener
    public void onConsentInfoUpdateFailure(FormError formError) {
        Intrinsics.checkNotNullParameter(formError, "umpError");
        // The raw UMP error text, with a listener prefix, is passed to io.sentry.config.a.A before
        // the error is mapped.
        io.sentry.config.a.A("[UMP] OnConsentInfoUpdateFailureListener: " + formError, null);
        // UmpErrorMapper converts the UMP FormError into a consent error, so the awaiting code
        // sees one error type from both consent APIs.
        this.continuation.resumeWith(CoroutineResults.toFailure(UmpErrorMapper.toConsentError(formError)));
    }

    @Override // com.google.android.gms.tasks.OnFailureListener
    public void onFailure(Exception exception) {
        Intrinsics.checkNotNullParameter(exception, "e");
        CancellableContinuation continuationImpl = this.continuation;
        // When the continuation has already completed or been cancelled, the failure is dropped
        // and nothing is logged.
        if (continuationImpl.isActive()) {
            // Logged under the AppSetIdInfoManager tag together with the exception, which then
            // becomes the coroutine's failure.
            Log.e("AppSetIdInfoManager", "AppSetId wasn't received. Exception", exception);
            continuationImpl.resumeWith(CoroutineResults.toFailure(exception));
        }
    }

    @Override // com.appodeal.consent.ConsentInfoUpdateCallback
    public void onUpdated() {
        // A finished update carries no data, so the coroutine resumes with Unit as its success
        // value.
        this.continuation.resumeWith(KotlinResults.box(ResultExtKt.asSuccess(Unit.INSTANCE)));
    }

    @Override // com.google.android.ump.UserMessagingPlatform.OnConsentFormLoadFailureListener
    public void onConsentFormLoadFailure(FormError formError) {
        Intrinsics.checkNotNullParameter(formError, "umpError");
        // The same mapping as the info-update failure, but with a message prefix that identifies
        // the form-load listener.
        io.sentry.config.a.A("[UMP] UmpConsentForm - OnConsentFormLoadFailureListener: " + formError, null);
        this.continuation.resumeWith(CoroutineResults.toFailure(UmpErrorMapper.toConsentError(formError)));
    }

    @Override // com.appodeal.consent.ConsentInfoUpdateCallback
    public void onFailed(ConsentManagerError consentManagerError) {
        Intrinsics.checkNotNullParameter(consentManagerError, "error");
        // A failed info update resumes with the same failure wrapping as a failed form load.
        this.continuation.resumeWith(KotlinResults.box(ResultExtKt.asFailure(consentManagerError)));
    }
}

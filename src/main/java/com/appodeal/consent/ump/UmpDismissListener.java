/*
 * Adapts the UMP library's form-dismiss callback to the SDK's own OnConsentFormDismissedListener.
 * On dismissal it passes a message naming the form kind to io.sentry.config.a.A, maps any
 * FormError through UmpErrorMapper and forwards the result. A null FormError is forwarded as null,
 * and a null listener makes the callback stop after the message call.
 */
package com.appodeal.consent.ump;

import com.appodeal.consent.OnConsentFormDismissedListener;
import com.google.android.ump.ConsentForm;
import com.google.android.ump.FormError;

public final class UmpDismissListener implements ConsentForm.OnConsentFormDismissedListener {
    public final OnConsentFormDismissedListener listener;

    // 0 for the consent form, any other value for the privacy options form
    public final int formType;

    public UmpDismissListener(OnConsentFormDismissedListener onConsentFormDismissedListener, int type) {
        this.formType = type;
        this.listener = onConsentFormDismissedListener;
    }

    @Override
    public final void onConsentFormDismissed(FormError formError) {
        OnConsentFormDismissedListener privacyListener;
        OnConsentFormDismissedListener consentListener;
        // Both branches behave the same except for the message prefix. UmpPrivacyOptionsForm
        // passes 1, so it takes the default branch.
        switch (this.formType){
            case 0:{
                    io.sentry.config.a.A("[UMP] UmpConsentForm - onConsentFormDismissed: "+formError, null);
                    consentListener = this.listener;
                    if (consentListener != null) {
                        // A null FormError is forwarded as null rather than mapped, because
                        // toConsentError calls getErrorCode on its argument.
                        consentListener.onConsentFormDismissed(formError != null ? UmpErrorMapper.toConsentError(formError) : null);
                        return;
                    }
                    return;
                }
            default:{
                    io.sentry.config.a.A("[UMP] UmpPrivacyOptionsForm - onConsentFormDismissed: "+formError, null);
                    privacyListener = this.listener;
                    if (privacyListener != null) {
                        privacyListener.onConsentFormDismissed(formError != null ? UmpErrorMapper.toConsentError(formError) : null);
                        return;
                    }
                    return;
                }
        }
    }
}

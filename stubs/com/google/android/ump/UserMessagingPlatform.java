// Stand-in for the User Messaging Platform's entry point. The consent state is kept on the device in
// SharedPreferences ("ump_consent", key "status"). An update finds consent REQUIRED in the EEA (as
// ConsentDebugSettings places the device) until it is OBTAINED, and NOT_REQUIRED elsewhere. The
// consent form "shows" as a callback sequence: the user agrees (status OBTAINED), the form is
// dismissed. Every callback comes on the main looper.
package com.google.android.ump;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

public final class UserMessagingPlatform {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private UserMessagingPlatform() {
    }

    public interface OnConsentFormLoadSuccessListener {
        void onConsentFormLoadSuccess(ConsentForm consentForm);
    }

    public interface OnConsentFormLoadFailureListener {
        void onConsentFormLoadFailure(FormError formError);
    }

    public static ConsentInformation getConsentInformation(Context context) {
        return new DeviceConsent(context.getApplicationContext().getSharedPreferences("ump_consent", Context.MODE_PRIVATE));
    }

    public static void loadConsentForm(Context context, OnConsentFormLoadSuccessListener onSuccess, OnConsentFormLoadFailureListener onFailure) {
        DeviceConsent consent = (DeviceConsent) getConsentInformation(context);
        MAIN.post(() -> {
            if (consent.isConsentFormAvailable()) {
                onSuccess.onConsentFormLoadSuccess(new Form(consent));
            } else {
                onFailure.onConsentFormLoadFailure(new FormError(3, "No available form can be built."));
            }
        });
    }

    /** Shows the form only while consent is REQUIRED; the listener is told either way. */
    public static void loadAndShowConsentFormIfRequired(Activity activity, ConsentForm.OnConsentFormDismissedListener listener) {
        DeviceConsent consent = (DeviceConsent) getConsentInformation(activity);
        if (consent.getConsentStatus() == ConsentInformation.ConsentStatus.REQUIRED) {
            new Form(consent).show(activity, listener);
        } else {
            MAIN.post(() -> listener.onConsentFormDismissed(null));
        }
    }

    /**
     * Records OBTAINED whatever the status was before, whereas the library's privacy options form
     * lets the user review and change an earlier choice.
     */
    public static void showPrivacyOptionsForm(Activity activity, ConsentForm.OnConsentFormDismissedListener listener) {
        DeviceConsent consent = (DeviceConsent) getConsentInformation(activity);
        new Form(consent).show(activity, listener);
    }

    static final class Form implements ConsentForm {
        private final DeviceConsent consent;

        Form(DeviceConsent consent) {
            this.consent = consent;
        }

        @Override
        public void show(Activity activity, OnConsentFormDismissedListener listener) {
            MAIN.post(() -> {
                consent.store(ConsentInformation.ConsentStatus.OBTAINED);
                if (listener != null) {
                    listener.onConsentFormDismissed(null);
                }
            });
        }
    }

    static final class DeviceConsent implements ConsentInformation {
        private final SharedPreferences prefs;

        DeviceConsent(SharedPreferences prefs) {
            this.prefs = prefs;
        }

        void store(int status) {
            prefs.edit().putInt("status", status).apply();
        }

        /**
         * The failure listener is never called, and the activity and the under-age tag go unused,
         * whereas the library's update contacts its server and can report a failure.
         */
        @Override
        public void requestConsentInfoUpdate(Activity activity, ConsentRequestParameters params,
                OnConsentInfoUpdateSuccessListener onSuccess, OnConsentInfoUpdateFailureListener onFailure) {
            ConsentDebugSettings debug = params == null ? null : params.getConsentDebugSettings();
            boolean eea = debug != null && debug.getDebugGeography() == ConsentDebugSettings.DebugGeography.DEBUG_GEOGRAPHY_EEA;
            int status = getConsentStatus();
            if (eea) {
                if (status != ConsentStatus.OBTAINED) {
                    store(ConsentStatus.REQUIRED);
                }
            } else {
                store(ConsentStatus.NOT_REQUIRED);
            }
            MAIN.post(onSuccess::onConsentInfoUpdateSuccess);
        }

        @Override
        public void reset() {
            prefs.edit().remove("status").apply();
        }

        @Override
        public int getConsentStatus() {
            return prefs.getInt("status", ConsentStatus.UNKNOWN);
        }

        @Override
        public boolean canRequestAds() {
            int status = getConsentStatus();
            return status == ConsentStatus.OBTAINED || status == ConsentStatus.NOT_REQUIRED;
        }

        @Override
        public boolean isConsentFormAvailable() {
            return getConsentStatus() != ConsentStatus.NOT_REQUIRED;
        }
    }
}

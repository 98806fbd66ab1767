/*
 * Shows the UMP privacy options form on an Activity. An activity that is finishing or destroyed is
 * rejected first, and an ActivityIsDestroyedError goes to the listener instead. Otherwise the
 * activity and a UmpDismissListener in privacy-options mode go to UserMessagingPlatform, which
 * reports the dismissal later.
 */
package com.appodeal.consent.ump;

import android.app.Activity;

import com.appodeal.consent.ConsentForm;
import com.appodeal.consent.ConsentManagerError;
import com.appodeal.consent.OnConsentFormDismissedListener;
import com.google.android.ump.UserMessagingPlatform;

import unnamed.Intrinsics;

public final class UmpPrivacyOptionsForm implements ConsentForm {
    @Override
    public final void show(Activity activity, OnConsentFormDismissedListener onConsentFormDismissedListener) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        // Both states are checked because an activity can be finishing before it is destroyed;
        // either one prevents the form from showing.
        Activity aliveActivity = !activity.isFinishing() && !activity.isDestroyed() ? activity : null;
        if (aliveActivity == null) {
            String message = "Privacy options form cannot be shown: " + activity + " is not alive";
            ConsentManagerError.ActivityIsDestroyedError activityIsDestroyedError = new ConsentManagerError.ActivityIsDestroyedError(message);
            io.sentry.config.a.A("[UMP] UmpPrivacyOptionsForm - " + message, activityIsDestroyedError);
            // The listener is optional; when it is null, the error reaches only the message call
            // above.
            if (onConsentFormDismissedListener != null) {
                onConsentFormDismissedListener.onConsentFormDismissed(activityIsDestroyedError);
                return;
            }
            return;
        }
        io.sentry.config.a.A("[UMP] UmpPrivacyOptionsForm - show", null);
        // Type 1 selects the privacy-options branch in UmpDismissListener; 0 would label its
        // messages as the consent form.
        UserMessagingPlatform.showPrivacyOptionsForm(aliveActivity, new UmpDismissListener(onConsentFormDismissedListener, 1));
    }
}

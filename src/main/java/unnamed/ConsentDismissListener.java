/*
 * Handles the dismissal of a consent form for one ad-flow request. It unblocks the controller and,
 * only when that request is still current, schedules a ConsentTask and shows the startup reward.
 */
package unnamed;

import com.google.android.ump.ConsentForm;
import com.google.android.ump.FormError;

public final class ConsentDismissListener implements ConsentForm.OnConsentFormDismissedListener {
    public final AdFlowController owner;
    public final int requestId;

    public ConsentDismissListener(AdFlowController adFlowController, int i) {
        this.owner = adFlowController;
        this.requestId = i;
    }

    @Override
    public final void onConsentFormDismissed(FormError formError) {
        AdFlowController adFlowController = this.owner;
        // blocked is cleared before the request check, so a stale dismissal still unblocks the
        // controller; the FormError is never consulted.
        adFlowController.blocked = false;
        int i = this.requestId;
        if (!adFlowController.isRequestCurrent(i)) {
            return;
        }
        adFlowController.scheduleTimeout(new ConsentTask(adFlowController, i, 8));
        adFlowController.showStartupReward(i);
    }
}

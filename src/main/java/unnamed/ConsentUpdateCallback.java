/*
 * Handles the outcome of one consent-information update for a single request of an
 * AdFlowController. A failure goes straight to showStartupReward with the stored request id. A
 * success does something only if isRequestCurrent still accepts that id; it then queues a
 * ConsentTask of kind 3 through runWhenReady.
 */
package unnamed;

import com.google.android.ump.ConsentInformation;
import com.google.android.ump.FormError;

public final class ConsentUpdateCallback implements ConsentInformation.OnConsentInfoUpdateSuccessListener, ConsentInformation.OnConsentInfoUpdateFailureListener {

    public final AdFlowController manager;
    public final int requestId;

    public ConsentUpdateCallback(AdFlowController manager, int requestId) {
        this.manager = manager;
        this.requestId = requestId;
    }

    @Override
    public void onConsentInfoUpdateFailure(FormError formError) {
        // The failure path does not call isRequestCurrent, so showStartupReward runs whatever the
        // id.
        this.manager.showStartupReward(this.requestId);
    }

    @Override
    public void onConsentInfoUpdateSuccess() {
        AdFlowController adFlowController = this.manager;
        int requestId = this.requestId;
        // Once isRequestCurrent rejects the id, the success is dropped and no ConsentTask is
        // queued.
        if (!adFlowController.isRequestCurrent(requestId)) {
            return;
        }
        adFlowController.runWhenReady(new ConsentTask(adFlowController, requestId, 3));
    }
}

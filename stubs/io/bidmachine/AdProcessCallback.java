// Stand-in for BidMachine's ad process callback: what an ad object's tracking and lifecycle report.
package io.bidmachine;

import io.bidmachine.util.SystemComponent;
import io.bidmachine.util.viewabilitytracker.model.ActionEvent;
import io.bidmachine.utils.BMError;

public interface AdProcessCallback {
    void onVisibilityTrackerViewabilityEvent(ActionEvent event, BMError error);

    void processClickVerified(SystemComponent component);

    void processClosed();

    void processDestroy();

    void processExpired();

    void processFillAd();

    void processFinished();

    void processLoadSuccess();

    void processShown();
}

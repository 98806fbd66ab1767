// Stand-in for BidMachine's ViewabilityHandlerListener: what a viewability handler reports.
package io.bidmachine.util.viewabilityhandler;

import io.bidmachine.util.Error;
import io.bidmachine.util.viewabilitytracker.model.ActionEvent;

public interface ViewabilityHandlerListener {
    void onViewabilityTracked();

    void onViewabilityError(ActionEvent event, Error error);

    void onViewabilityEvent(ActionEvent event);

    void onViewabilityChanged(boolean visible);
}

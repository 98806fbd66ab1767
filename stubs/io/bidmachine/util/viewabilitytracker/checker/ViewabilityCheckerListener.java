// Stand-in for BidMachine's viewability checker listener: a check passed or failed.
package io.bidmachine.util.viewabilitytracker.checker;

import io.bidmachine.util.Error;
import io.bidmachine.util.viewabilitytracker.model.ActionEvent;

public interface ViewabilityCheckerListener {
    void onCheckFailed(ViewabilityChecker checker, ActionEvent actionEvent, Error error);

    void onCheckPassed(ViewabilityChecker checker, ActionEvent actionEvent);
}

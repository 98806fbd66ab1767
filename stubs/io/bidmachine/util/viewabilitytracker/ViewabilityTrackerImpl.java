// Stand-in for BidMachine's viewability tracker: it keeps the action events whose checks passed and
// the errors of those that failed.
package io.bidmachine.util.viewabilitytracker;

import io.bidmachine.util.Error;
import io.bidmachine.util.viewabilitytracker.checker.ViewabilityChecker;
import io.bidmachine.util.viewabilitytracker.model.ActionEvent;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

public class ViewabilityTrackerImpl {
    public final Set<ActionEvent> passed = new CopyOnWriteArraySet<>();
    public final Map<ActionEvent, Error> failed = new LinkedHashMap<>();

    public void processCheckPassed(ViewabilityChecker checker, ActionEvent actionEvent) {
        passed.add(actionEvent);
    }

    public synchronized void processCheckFailed(ViewabilityChecker checker, ActionEvent actionEvent, Error error) {
        failed.put(actionEvent, error);
    }
}

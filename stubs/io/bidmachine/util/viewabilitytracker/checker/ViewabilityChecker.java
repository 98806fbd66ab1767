// Stand-in for BidMachine's viewability checker; no member is called here.
package io.bidmachine.util.viewabilitytracker.checker;

public class ViewabilityChecker {
}

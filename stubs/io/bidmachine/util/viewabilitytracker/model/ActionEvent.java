// Stand-in for BidMachine's viewability ActionEvent model: a named viewability event.
package io.bidmachine.util.viewabilitytracker.model;

public class ActionEvent {
    private final String name;

    public ActionEvent(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}

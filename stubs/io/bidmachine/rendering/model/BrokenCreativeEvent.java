// Stand-in for BidMachine rendering's BrokenCreativeEvent model: a report that a shown creative
// looked broken, with its reason.
package io.bidmachine.rendering.model;

public class BrokenCreativeEvent {
    private final String reason;

    public BrokenCreativeEvent(String reason) {
        this.reason = reason;
    }

    public String getReason() {
        return reason;
    }

    @Override
    public String toString() {
        return "BrokenCreativeEvent{" + reason + "}";
    }
}

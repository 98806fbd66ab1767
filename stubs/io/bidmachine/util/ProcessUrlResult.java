// Stand-in for BidMachine's ProcessUrlResult: whether a click URL was handled, and by which system
// component.
package io.bidmachine.util;

public class ProcessUrlResult {
    private final boolean success;
    private final SystemComponent systemComponent;

    public ProcessUrlResult(boolean success, SystemComponent systemComponent) {
        this.success = success;
        this.systemComponent = systemComponent;
    }

    public boolean isSuccess() {
        return success;
    }

    public SystemComponent getSystemComponent() {
        return systemComponent;
    }
}

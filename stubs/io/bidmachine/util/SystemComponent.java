// Stand-in for BidMachine's SystemComponent: which system component (browser, store...) handled a
// click.
package io.bidmachine.util;

public class SystemComponent {
    private final String name;

    public SystemComponent(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}

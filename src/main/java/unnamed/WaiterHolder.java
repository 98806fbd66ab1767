/*
 * Holds one WaiterEvent and prints it as WaiterEB(...) around the event's own string form.
 */
package unnamed;

public final class WaiterHolder {
    public final WaiterEvent waiter;

    public WaiterHolder(WaiterEvent waiter) {
        this.waiter = waiter;
    }

    @Override
    public final String toString() {
        return "WaiterEB(" + this.waiter + ')';
    }
}

package unnamed;

/** Renamed kotlinx.coroutines.Waiter: a coroutine waiting in a channel or select. */
public interface WaiterEvent extends kotlinx.coroutines.Waiter {
}

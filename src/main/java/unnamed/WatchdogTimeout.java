package unnamed;

import java.io.IOException;
import java.io.InterruptedIOException;

/**
 * A timeout around one operation: enter starts the clock, exit tells whether the operation took
 * longer than timeoutNanos (0 is no limit).
 */
public class WatchdogTimeout extends Deadline {
    public long timeoutNanos;
    private long enteredAt;

    public void enter() {
        enteredAt = System.nanoTime();
    }

    public boolean exit() {
        return timeoutNanos > 0 && System.nanoTime() - enteredAt > timeoutNanos;
    }

    public IOException newTimeoutException(IOException cause) {
        InterruptedIOException e = new InterruptedIOException("timeout");
        if (cause != null) {
            e.initCause(cause);
        }
        return e;
    }
}

package unnamed;

import java.io.IOException;
import java.io.InterruptedIOException;

/** When an operation must stop: at deadlineNanoTime where hasDeadline, or when interrupted. */
public class Deadline {
    public boolean hasDeadline;
    public long deadlineNanoTime;

    public void throwIfReached() throws IOException {
        if (Thread.currentThread().isInterrupted()) {
            throw new InterruptedIOException("interrupted");
        }
        if (hasDeadline && deadlineNanoTime - System.nanoTime() <= 0) {
            throw new InterruptedIOException("deadline reached");
        }
    }
}

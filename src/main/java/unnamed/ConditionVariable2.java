/*
 * One-shot gate: open sets a flag and wakes every waiting thread, and block waits, with or without
 * a timeout, until the flag is set.
 */
package unnamed;

import android.os.SystemClock;

public final class ConditionVariable2 {

  public final Clock2 clock;

  public boolean opened;

  public ConditionVariable2() {
    this(Clock2.DEFAULT);
  }

  public ConditionVariable2(Clock2 clock) {
    this.clock = clock;
  }

  public synchronized boolean open() {
    // A repeat open returns false, so only the first caller sees true.
    if (opened) {
      return false;
    }
    opened = true;
    notifyAll();
    return true;
  }

  public synchronized void block() {
    boolean wasInterrupted = false;
    while (!opened) {
      try {
        wait();
      } catch (InterruptedException e) {
        wasInterrupted = true;
      }
    }
    if (wasInterrupted) {
      // Restore the interrupted status swallowed while waiting.
      Thread.currentThread().interrupt();
    }
  }

  public synchronized boolean block(long timeoutMs) {
    // A zero or negative timeout reports the current state without waiting.
    if (timeoutMs <= 0) {
      return opened;
    }
    long nowMs = SystemClock.elapsedRealtime();
    long endMs = nowMs + timeoutMs;
    // If now + timeout overflows, as with timeoutMs = Long.MAX_VALUE, it waits with no limit.
    if (endMs < nowMs) {

      block();
    } else {
      boolean wasInterrupted = false;
      while (!opened && nowMs < endMs) {
        try {
          wait(endMs - nowMs);
        } catch (InterruptedException e) {
          wasInterrupted = true;
        }
        // wait can return early or spuriously, so the clock is re-read and the next wait shrinks
        // to the time left.
        nowMs = SystemClock.elapsedRealtime();
      }
      if (wasInterrupted) {
        // Restore the interrupted status swallowed while waiting.
        Thread.currentThread().interrupt();
      }
    }
    return opened;
  }
}

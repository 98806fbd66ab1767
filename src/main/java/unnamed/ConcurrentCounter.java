/*
 * Adds a volatile int u0 to Collections2, which COUNT_UPDATER can update atomically; the capacity
 * is passed to the superclass.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;

public final class ConcurrentCounter
        extends Collections2 {
  public static final AtomicIntegerFieldUpdater COUNT_UPDATER = AtomicIntegerFieldUpdater.newUpdater(ConcurrentCounter.class, "u0");
  public volatile int u0;

  public ConcurrentCounter(int capacity) {
    super(capacity);
  }

}

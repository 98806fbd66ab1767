/*
 * Supplies the atomic field operations for a future built on lock-free linked nodes, using
 * AtomicReferenceFieldUpdater instances passed in by the caller. Three compare-and-set methods
 * cover the future's listener head, its value and its waiter head. Two lazy writes set a waiter
 * node's thread and next link.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

public final class AtomicNodeUpdaters extends FutureAtomics {
   /**
    * The constructor stores all five updaters without checks. The first two must target WaiterNode
    * fields and the rest AtomicFuture fields, as the method parameters imply, or the operations
    * fail at run time.
    */
   public final AtomicReferenceFieldUpdater waiterThreadUpdater;
   public final AtomicReferenceFieldUpdater waiterNextUpdater;
   public final AtomicReferenceFieldUpdater waitersUpdater;
   public final AtomicReferenceFieldUpdater listenersUpdater;
   public final AtomicReferenceFieldUpdater valueUpdater;

   public AtomicNodeUpdaters(AtomicReferenceFieldUpdater waiterThreadUpdater, AtomicReferenceFieldUpdater waiterNextUpdater, AtomicReferenceFieldUpdater waitersUpdater, AtomicReferenceFieldUpdater listenersUpdater, AtomicReferenceFieldUpdater valueUpdater) {
      this.waiterThreadUpdater = waiterThreadUpdater;
      this.waiterNextUpdater = waiterNextUpdater;
      this.waitersUpdater = waitersUpdater;
      this.listenersUpdater = listenersUpdater;
      this.valueUpdater = valueUpdater;
   }

   // Each compare-and-set retries as long as the field still holds the expected value.
   @Override
   public final boolean casListeners(AtomicFuture future, ListenerNode expected, ListenerNode update) {
      AtomicReferenceFieldUpdater updater;
      do {
         updater = this.listenersUpdater;
         if (updater.compareAndSet(future, expected, update)) {
            return true;
         }
      } while(updater.get(future) == expected);

      // A false result means the re-read field no longer equals expected, because another thread
      // changed it; callers must reload and retry.
      return false;
   }

   @Override
   public final boolean casValue(AtomicFuture future, Object expected, Object update) {
      AtomicReferenceFieldUpdater updater;
      do {
         updater = this.valueUpdater;
         if (updater.compareAndSet(future, expected, update)) {
            return true;
         }
      } while(updater.get(future) == expected);

      return false;
   }

   @Override
   public final boolean casWaiters(AtomicFuture future, WaiterNode expected, WaiterNode update) {
      AtomicReferenceFieldUpdater updater;
      do {
         updater = this.waitersUpdater;
         if (updater.compareAndSet(future, expected, update)) {
            return true;
         }
      } while(updater.get(future) == expected);

      return false;
   }

   @Override
   public final void putNext(WaiterNode waiter, WaiterNode next) {
      // lazySet is an ordered store without a full fence, so other threads may see the new link
      // late; it costs less than a volatile write.
      this.waiterNextUpdater.lazySet(waiter, next);
   }

   @Override
   public final void putThread(WaiterNode waiter, Thread thread) {
      this.waiterThreadUpdater.lazySet(waiter, thread);
   }
}

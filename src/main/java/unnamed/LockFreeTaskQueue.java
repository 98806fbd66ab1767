/*
 * Multi-producer, multi-consumer task queue built on kotlinx LockFreeTaskQueueCore segments.
 * _cur$volatile points at the current segment. When a segment reports it is frozen, any thread
 * that sees this moves the field on to the segment's successor with compare-and-set and retries
 * there. After close, addTask returns false.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

import kotlinx.coroutines.internal.LockFreeTaskQueueCore;

public class LockFreeTaskQueue {
    /**
     * The field updater lets the class swap segments atomically on one volatile field, without an
     * AtomicReference object per queue.
     */
    public static final AtomicReferenceFieldUpdater queueUpdater = AtomicReferenceFieldUpdater.newUpdater(LockFreeTaskQueue.class, Object.class, "_cur$volatile");
    /**
     * The first segment has capacity 8 and is not restricted to a single consumer.
     */
    private volatile Object _cur$volatile = new LockFreeTaskQueueCore(8, false);

    public final boolean addTask(Runnable runnable) {
        while (true) {
            AtomicReferenceFieldUpdater atomicReferenceFieldUpdater = queueUpdater;
            LockFreeTaskQueueCore queueSegment = (LockFreeTaskQueueCore) atomicReferenceFieldUpdater.get(this);
            int addTask = queueSegment.addLast(runnable);
            // Result 0 means the task was stored. 1 means the segment is frozen, so the queue
            // advances to the next segment and retries. 2 means the queue is closed and the task
            // is rejected.
            if (addTask == 0) {
                return true;
            }
            if (addTask == 1) {
                LockFreeTaskQueueCore next = queueSegment.next();
                // The spin ends once this thread's compare-and-set succeeds or another thread has
                // already replaced the segment, so a frozen segment is replaced only once.
                while (!queueUpdater.compareAndSet(this, queueSegment, next) && atomicReferenceFieldUpdater.get(this) == queueSegment) {
                }
            } else if (addTask == 2) {
                return false;
            }
        }
    }

    public final void close() {
        while (true) {
            AtomicReferenceFieldUpdater atomicReferenceFieldUpdater = queueUpdater;
            LockFreeTaskQueueCore queueSegment = (LockFreeTaskQueueCore) atomicReferenceFieldUpdater.get(this);
            // close fails only on a frozen segment; the queue then advances and closes the
            // successor instead.
            if (queueSegment.close()) {
                return;
            }
            LockFreeTaskQueueCore next = queueSegment.next();
            while (!queueUpdater.compareAndSet(this, queueSegment, next) && atomicReferenceFieldUpdater.get(this) == queueSegment) {
            }
        }
    }

    public final int size() {
        LockFreeTaskQueueCore queueSegment = (LockFreeTaskQueueCore) queueUpdater.get(this);
        // Only the current segment is asked, so a concurrent segment swap can make the count
        // momentary.
        return queueSegment.getSize();
    }

    public final Object removeFirst() {
        while (true) {
            AtomicReferenceFieldUpdater atomicReferenceFieldUpdater = queueUpdater;
            LockFreeTaskQueueCore queueSegment = (LockFreeTaskQueueCore) atomicReferenceFieldUpdater.get(this);
            Object obj = queueSegment.removeFirstOrNull();
            // REMOVE_FROZEN marks a frozen segment, not an empty queue; an empty queue returns
            // null here.
            if (obj != LockFreeTaskQueueCore.REMOVE_FROZEN) {
                return obj;
            }
            LockFreeTaskQueueCore next = queueSegment.next();
            while (!queueUpdater.compareAndSet(this, queueSegment, next) && atomicReferenceFieldUpdater.get(this) == queueSegment) {
            }
        }
    }
}

/*
 * Holds an array of media3 Allocation slots and keeps at most as many filled slots as the byte
 * limit allows. setLimit and trim each lock on this instance. Both switch branches in each method
 * do the same work: lowering the limit calls trim. trim keeps ceil(limit / capacity) minus
 * reserved slots, floored at 0, and nulls everything past that.
 */
package unnamed;

import java.util.Arrays;

public final class ObjectBudgetCache {

    public final int kind;
    public final boolean enabled;
    public int limit;
    /**
     * Divisor that turns limit into a slot count in trim.
     */
    public final int capacity;
    public Object[] slots;
    /**
     * Count of leading slots in use; trim clears from this count down to the kept count.
     */
    public int filled;
    /**
     * Subtracted from the slot count that limit permits before trim decides how many to keep.
     */
    public int reserved;

    /**
     * Every kind gets an array of media3 Allocations. Both start with 100 slots, capacity 65536
     * and nothing filled, with limit at 0.
     */
    public ObjectBudgetCache(int kind) {
        this.kind = kind;
        switch (kind) {
            case 1:
                this.enabled = true;
                this.capacity = 65536;
                this.filled = 0;
                this.slots = new androidx.media3.exoplayer.upstream.Allocation[100];
                break;
            default:
                this.enabled = true;
                this.capacity = 65536;
                this.filled = 0;
                this.slots = new androidx.media3.exoplayer.upstream.Allocation[100];
                break;
        }
    }

    public final void setLimit(int newLimit) {
        int kind = this.kind;
        synchronized (this) {
            switch (kind) {
                case 0:
                    // Only a lower limit trims. For example, going from 131072 to 65536 trims,
                    // while raising the limit leaves the slots untouched.
                    boolean decreased = newLimit < this.limit;
                    this.limit = newLimit;
                    if (decreased) {
                        trim();
                    }
                    break;
                default:
                    boolean shrunk = newLimit < this.limit;
                    this.limit = newLimit;
                    if (shrunk) {
                        trim();
                    }
                    break;
            }
        }
    }

    public final void trim() {
        int kind = this.kind;
        synchronized (this) {
            switch (kind) {
                case 0:
                    // Example: with limit 200000 and capacity 65536, ceilDivide gives 4; with
                    // reserved 1, keep is 3. If filled is 5, slots 3 and 4 are nulled and filled
                    // becomes 3.
                    int keep = Math.max(0, androidx.media3.common.util.Util.ceilDivide(this.limit, this.capacity) - this.reserved);
                    int current = this.filled;
                    if (keep < current) {
                        Arrays.fill((androidx.media3.exoplayer.upstream.Allocation[]) this.slots, keep, current, null);
                        this.filled = keep;
                    }
                    break;
                default:
                    int keepCount = Math.max(0, androidx.media3.common.util.Util.ceilDivide(this.limit, this.capacity) - this.reserved);
                    int currentCount = this.filled;
                    if (keepCount >= currentCount) {
                        // Nothing to drop when the allowed count already covers every filled slot.
                        break;
                    }
                    Arrays.fill((androidx.media3.exoplayer.upstream.Allocation[]) this.slots, keepCount, currentCount, null);
                    this.filled = keepCount;
                    break;
            }
        }
    }
}

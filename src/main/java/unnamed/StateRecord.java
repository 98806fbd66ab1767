/*
 * Record holding a value, a version and a set of record references, all three of which linkTo
 * copies from another record. calculateHash mixes the identity hash and serial id of each
 * referenced record. The hashing is bracketed by calls to globally registered observer pairs.
 */
package unnamed;

import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

import kotlin.Pair;
import kotlin.jvm.functions.Function1;

public final class StateRecord extends AbstractNode {

    /**
     * Starts as the shared UNSET marker until a value is assigned or copied in.
     */
    public Object value = StateRecord.UNSET;
    public int version;

    @Override
    public final void linkTo(AbstractNode value) {
        RuntimeUtils.checkNotNullParameter(value, "value");
        // The set is shared by reference rather than copied, and value must be a StateRecord or
        // the cast fails.
        records = ((StateRecord) value).records;
        this.value = ((StateRecord) value).value;
        version = ((StateRecord) value).version;
    }

    public HashSet records;

    @Override
    public final AbstractNode detach() {
        return new StateRecord();
    }

    public static final Object UNSET = new Object();

    public final int calculateHash(SnapshotContext snapshotContext, SnapshotHandle snapshotHandle) {
        HashSet records;
        Object lock = ObjectIdFactory.LOCK;
        // Only the read of the set reference is guarded, and the iteration below runs outside the
        // lock.
        synchronized (lock) {
            records = this.records;
        }
        int i = 7;
        if (records != null) {
            Function1 invoke;
            List list = (ObserverList) ObserverRegistry.globalObservers.get();
            int i2 = 0;
            if (list == null) {
                list = java.util.Collections.EMPTY_LIST;
            }
            int size = list.size();
            // Each pair's first function runs before hashing and each second function runs in
            // finally, so they pair up even if hashing throws.
            for (int i3 = 0; i3 < size; i3++) {
                invoke = (Function1) ((Pair) list.get(i3)).getFirst();
                invoke.invoke(snapshotContext);
            }

            try {
                Iterator iterator = records.iterator();
                while (iterator.hasNext()) {
                    RecordReference next = (RecordReference) iterator.next();
                    AbstractNode sr = ObjectIdFactory.getOrCreate(next.getKey(), next, snapshotHandle);
                    // Starting from 7, one record with identity hash h and serial s gives (h +
                    // 217) * 31 + s, while a null set returns 7.
                    i = System.identityHashCode(sr) + i * 31;
                    i = i * 31 + sr.serialId;
                }

                return i;
            } finally {
                int size2 = list.size();
                for (; i2 < size2; ++i2) {
                    invoke = ((Function1) ((Pair) list.get(i2)).getSecond());
                    invoke.invoke(snapshotContext);
                }
            }
        } else {
            return i;
        }
    }
}

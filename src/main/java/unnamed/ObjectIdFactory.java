package unnamed;

import java.util.concurrent.atomic.AtomicInteger;

/** Hands out serial ids, one counter for the whole process. */
public final class ObjectIdFactory {
    private static final ObjectIdFactory INSTANCE = new ObjectIdFactory();
    /** Guards the records of the state objects. */
    public static final Object LOCK = new Object();

    private final AtomicInteger lastId = new AtomicInteger();

    public static ObjectIdFactory getInstance() {
        return INSTANCE;
    }

    /**
     * The record of a state object that readers see: the newest (highest id) in the chain that
     * starts at firstRecord. A state object without records can't be read.
     */
    public static AbstractNode getOrCreate(Object firstRecord, RecordReference state, SnapshotHandle snapshot) {
        AbstractNode newest = null;
        for (AbstractNode record = (AbstractNode) firstRecord; record != null; record = record.next) {
            if (newest == null || record.serialId > newest.serialId) {
                newest = record;
            }
        }
        if (newest == null) {
            throw new IllegalStateException("Reading a state that has no record: " + state);
        }
        return newest;
    }

    /** 1 for the first call, then 2, 3... */
    public int nextId() {
        return lastId.incrementAndGet();
    }
}

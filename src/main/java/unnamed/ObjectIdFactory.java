package unnamed;

import java.util.concurrent.atomic.AtomicInteger;

/** Hands out serial ids, one counter for the whole process. */
public final class ObjectIdFactory {
    private static final ObjectIdFactory INSTANCE = new ObjectIdFactory();

    private final AtomicInteger lastId = new AtomicInteger();

    public static ObjectIdFactory getInstance() {
        return INSTANCE;
    }

    /** 1 for the first call, then 2, 3... */
    public int nextId() {
        return lastId.incrementAndGet();
    }
}

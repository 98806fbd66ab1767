package unnamed;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

/** Makes threads named after the given name and a running number from the counter. */
public final class NamedThreadFactory implements ThreadFactory {
    private final String name;
    private final AtomicInteger count;

    public NamedThreadFactory(String name, AtomicInteger count) {
        this.name = name;
        this.count = count;
    }

    @Override
    public Thread newThread(Runnable runnable) {
        return new Thread(runnable, name + "-" + count.incrementAndGet());
    }
}

package unnamed;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

/** Names the threads of DefaultTaskExecutor's disk pool, numbered from the given start. */
public final class PoolThreadFactory implements ThreadFactory {
    public final AtomicInteger threadId;

    public PoolThreadFactory(int firstId) {
        this.threadId = new AtomicInteger(firstId);
    }

    @Override
    public Thread newThread(Runnable runnable) {
        Thread thread = new Thread(runnable);
        thread.setName("arch_disk_io_" + threadId.getAndIncrement());
        return thread;
    }
}

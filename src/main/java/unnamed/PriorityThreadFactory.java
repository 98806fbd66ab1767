package unnamed;

import android.os.Process;
import android.os.StrictMode;

import java.util.concurrent.ThreadFactory;

/**
 * Makes threads that first apply a thread priority and StrictMode policy, then run their task.
 */
public final class PriorityThreadFactory implements ThreadFactory {
    public final int threadPriority;
    public final StrictMode.ThreadPolicy threadPolicy;

    /** 0 gives the default priority; any other value background priority. No policy is set. */
    public PriorityThreadFactory(int type) {
        this.threadPriority = type == 0 ? Process.THREAD_PRIORITY_DEFAULT : Process.THREAD_PRIORITY_BACKGROUND;
        this.threadPolicy = null;
    }

    @Override
    public final Thread newThread(Runnable runnable) {
        return new Thread(new TaskDispatcher(0, this, runnable));
    }
}

/*
 * Holds a four-thread pool for background work, a lock object and a volatile main-handler field
 * that starts null. It also offers a helper that builds a handler whose messages are asynchronous.
 */
package unnamed;

import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import java.lang.reflect.InvocationTargetException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class DefaultTaskExecutor extends TaskExecutor2 {
    public final ExecutorService diskExecutor;
    public final Object lock;
    /**
     * Volatile, so a handler assigned on one thread is visible to others.
     */
    public volatile Handler mainHandler;

    public DefaultTaskExecutor() {
        Object obj = new Object();
        this.lock = obj;
        this.diskExecutor = Executors.newFixedThreadPool(4, new PoolThreadFactory(0));
    }

    public static Handler createHandler(Looper looper) {
        // API 28 and higher provide a public factory. Older versions reach the three-argument
        // constructor by reflection and pass true for async.
        if (Build.VERSION.SDK_INT >= 28) {
            return Handler.createAsync(looper);
        }
        try {
            return Handler.class.getDeclaredConstructor(Looper.class, Handler.Callback.class, Boolean.TYPE).newInstance(looper, null, Boolean.TRUE);
        } catch (IllegalAccessException | InstantiationException | NoSuchMethodException e) {
            return new Handler(looper);
        } catch (InvocationTargetException e) {
            return new Handler(looper);
        }
    }
}

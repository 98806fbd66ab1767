/*
 * Creates a java.util.logging Logger named after the given class on first request, then returns
 * that same logger.
 */
package unnamed;

import java.util.logging.Logger;

public final class LazyLogger {
    public volatile Logger logger;
    public final Object lock = new Object();
    public final String loggerName;

    public LazyLogger(Class<?> clazz) {
        this.loggerName = clazz.getName();
    }

    /**
     * The volatile read skips the lock once the logger is set. The second null check, made under
     * the lock, stops two threads from both creating it.
     */
    public final Logger getLogger() {
        Logger logger = this.logger;
        if (logger != null) {
            return logger;
        }
        synchronized (this.lock) {
            if (this.logger == null) {
                this.logger = Logger.getLogger(this.loggerName);
            }
        }
        return this.logger;
    }
}

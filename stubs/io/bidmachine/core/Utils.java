// Stand-in for BidMachine's core utilities: ifNotNull hands a value that is not null to the consumer;
// b() and c() are its background and main-thread executors.
package io.bidmachine.core;

import java.util.function.Consumer;

public class Utils {
    private static java.util.concurrent.Executor background;

    /** The SDK's background executor, made on first use. */
    public static synchronized java.util.concurrent.Executor b() {
        if (background == null) {
            background = java.util.concurrent.Executors.newSingleThreadExecutor();
        }
        return background;
    }

    /** An executor on the main thread. */
    public static java.util.concurrent.Executor c() {
        return command -> new android.os.Handler(android.os.Looper.getMainLooper()).post(command);
    }

    public static <T> void ifNotNull(T value, Consumer<T> consumer) {
        if (value != null) {
            consumer.accept(value);
        }
    }
}

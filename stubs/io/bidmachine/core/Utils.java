// Stand-in for BidMachine's core utilities: ifNotNull hands a value that is not null to the consumer.
package io.bidmachine.core;

import java.util.function.Consumer;

public class Utils {
    public static <T> void ifNotNull(T value, Consumer<T> consumer) {
        if (value != null) {
            consumer.accept(value);
        }
    }
}

package unnamed;

import java.util.ArrayList;
import java.util.Set;

/**
 * A list made with an initial capacity, and the collection helpers the files share: a set of an
 * iterable (kotlin's toSet), the argument check (Guava's), the runtime-error throw, and a corner
 * radius shrunk by an inset.
 */
public class Collections2 extends ArrayList<Object> {
    public Collections2(int capacity) {
        super(capacity);
    }

    public static Set toSet(Iterable elements) {
        return kotlin.collections.CollectionsKt.toSet(elements);
    }

    public static void checkArgument(boolean expression) {
        com.google.common.base.Preconditions.checkArgument(expression);
    }

    /** Throws an IllegalStateException with the message; never returns. */
    public static void fail(String message) {
        throw new IllegalStateException(message);
    }

    /** Both radii of a packed corner radius (x high, y low) less inset, not below 0. */
    public static long shrink(long cornerRadius, float inset) {
        float x = Float.intBitsToFloat((int) (cornerRadius >>> 32));
        float y = Float.intBitsToFloat((int) cornerRadius);
        return RuntimeUtils.packFloats(Math.max(0f, x - inset), Math.max(0f, y - inset));
    }
}

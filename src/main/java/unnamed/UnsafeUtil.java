package unnamed;

import java.lang.reflect.Field;

/** Whether sun.misc.Unsafe can be had, for the array and buffer operations that it offers. */
public final class UnsafeUtil {
    public static final boolean hasUnsafeArrayOperations;
    public static final boolean hasUnsafeByteBufferOperations;

    static {
        Object unsafe = null;
        try {
            Class<?> type = Class.forName("sun.misc.Unsafe");
            Field field = type.getDeclaredField("theUnsafe");
            field.setAccessible(true);
            unsafe = field.get(null);
        } catch (Throwable e) {
            // No Unsafe on this platform.
        }
        hasUnsafeArrayOperations = unsafe != null;
        hasUnsafeByteBufferOperations = unsafe != null;
    }

    private UnsafeUtil() {
    }
}

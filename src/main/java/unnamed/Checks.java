package unnamed;

import java.util.ArrayList;
import java.util.concurrent.CancellationException;

import kotlinx.coroutines.ExceptionsKt;

/**
 * Renamed runtime checks: media3's state and argument checks, kotlin's null checks, the
 * coroutine cancellation exception, and the slot-table group lookups (5 ints a group; the second
 * holds the node bit and the node count).
 */
public final class Checks {
    private static final int NODE_BIT = 1 << 30;
    private static final int NODE_COUNT_MASK = 0x3FFFFFF;

    private Checks() {
    }

    public static void checkState(boolean expression) {
        androidx.media3.common.util.Assertions.checkState(expression);
    }

    public static void checkArgument(boolean expression) {
        androidx.media3.common.util.Assertions.checkArgument(expression);
    }

    public static void checkNotNull(Object value) {
        kotlin.jvm.internal.Intrinsics.checkNotNull(value);
    }

    public static void checkNotNullParameter(Object value, String paramName) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(value, paramName);
    }

    public static void checkNotNullExpressionValue(Object value, String expression) {
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    public static CancellationException cancellationException(String message, Throwable cause) {
        return ExceptionsKt.CancellationException(message, cause);
    }

    /** Whether the group at address is a node group. */
    public static boolean isNode(int address, int[] groups) {
        return (groups[address * 5 + 1] & NODE_BIT) != 0;
    }

    /** The count of nodes the group at address holds. */
    public static int nodeCount(int address, int[] groups) {
        return groups[address * 5 + 1] & NODE_COUNT_MASK;
    }

    /**
     * The index in the sorted anchors of the anchor at group index, or where one would be
     * inserted. A negative anchor value counts back from effectiveSize.
     */
    public static int anchorLocation(ArrayList anchors, int index, int effectiveSize) {
        int low = 0;
        int high = anchors.size() - 1;
        while (low <= high) {
            int mid = (low + high) >>> 1;
            int location = ((NullableIntHolder) anchors.get(mid)).value;
            if (location < 0) {
                location += effectiveSize;
            }
            if (location < index) {
                low = mid + 1;
            } else if (location > index) {
                high = mid - 1;
            } else {
                return mid;
            }
        }
        return low;
    }
}

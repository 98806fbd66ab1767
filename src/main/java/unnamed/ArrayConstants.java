package unnamed;

/**
 * Shared empty arrays (media3's Util.EMPTY_BYTE_ARRAY).
 */
public final class ArrayConstants {
    public static final byte[] EMPTY_BYTES = androidx.media3.common.util.Util.EMPTY_BYTE_ARRAY;

    private ArrayConstants() {
    }
}

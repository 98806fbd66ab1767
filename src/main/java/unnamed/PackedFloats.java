package unnamed;

/** Reads the two floats of an offset packed in one long: x in the high 32 bits, y in the low. */
public final class PackedFloats {
    private PackedFloats() {
    }

    public static float unpackX(long packed) {
        return Float.intBitsToFloat((int) (packed >> 32));
    }

    public static float unpackY(long packed) {
        return Float.intBitsToFloat((int) (packed & 0xFFFFFFFFL));
    }
}

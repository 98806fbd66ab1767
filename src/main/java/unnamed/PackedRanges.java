package unnamed;

/** A text range packed in one long: start in the high 32 bits, end in the low 32. */
public final class PackedRanges {
    private PackedRanges() {
    }

    public static long pack(int start, int end) {
        return ((long) start << 32) | (end & 0xFFFFFFFFL);
    }
}

package unnamed;

/** Packs two ints in one long: the first in the high 32 bits, the second in the low. */
public final class SoftmaxIterator {
    private SoftmaxIterator() {
    }

    public static long pack(int first, int second) {
        return ((long) first << 32) | (second & 0xFFFFFFFFL);
    }
}

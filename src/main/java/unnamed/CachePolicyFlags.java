package unnamed;

/** Cache policy bits: 1 allows reads, 2 allows writes. */
public final class CachePolicyFlags {
    public static final int READ = 1;
    public static final int WRITE = 2;

    private CachePolicyFlags() {
    }

    public static boolean readEnabled(int policy) {
        return (policy & READ) != 0;
    }
}

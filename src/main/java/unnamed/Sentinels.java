package unnamed;

/** Renamed kotlin.UNINITIALIZED_VALUE: the marker of a lazy value not computed yet. */
public final class Sentinels {
    public static final Object UNINITIALIZED = new Object() {
        @Override
        public String toString() {
            return "UNINITIALIZED_VALUE";
        }
    };

    private Sentinels() {
    }
}

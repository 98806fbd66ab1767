package unnamed;

/** Renamed hash step of Kotlin's generated hashCode. */
public final class MediatorUtils {
    private MediatorUtils() {
    }

    /** Adds the flag's hash to hash and multiplies the sum by multiplier. */
    public static int combineHash(int hash, int multiplier, boolean flag) {
        return (hash + Boolean.hashCode(flag)) * multiplier;
    }
}

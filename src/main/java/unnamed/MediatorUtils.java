package unnamed;

/** Renamed hash steps of generated hashCode methods. */
public final class MediatorUtils {
    private MediatorUtils() {
    }

    /** (hash * multiplier + fieldNumber) * fieldMultiplier. */
    public static int b(int hash, int multiplier, int fieldNumber, int fieldMultiplier) {
        return (hash * multiplier + fieldNumber) * fieldMultiplier;
    }

    /** Adds the flag's hash to hash and multiplies the sum by multiplier. */
    public static int combineHash(int hash, int multiplier, boolean flag) {
        return (hash + Boolean.hashCode(flag)) * multiplier;
    }
}

package unnamed;

/** Hash step of generated messages. */
public final class MediatorUtils {
    private MediatorUtils() {
    }

    /** (hash * multiplier + fieldNumber) * fieldMultiplier. */
    public static int b(int hash, int multiplier, int fieldNumber, int fieldMultiplier) {
        return (hash * multiplier + fieldNumber) * fieldMultiplier;
    }
}

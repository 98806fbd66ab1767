package unnamed;

/** Slots for the constants of an enum that a switch map indexes, given their count. */
public final class EnumValues {
    private EnumValues() {
    }

    public static Object[] of(int count) {
        return new Object[count];
    }
}

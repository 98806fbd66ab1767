package unnamed;

/** Bundle keys of numbered fields. */
public final class CommonUtil {
    private CommonUtil() {
    }

    /** The field number in base 36: 10 gives "a". */
    public static String intToKey(int field) {
        return Integer.toString(field, Character.MAX_RADIX);
    }
}

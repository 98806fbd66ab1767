package unnamed;

/** Bundle keys of several numbered fields. */
public final class SharedUtils {
    private SharedUtils() {
    }

    public static String[] checkIntSequence(int... fields) {
        String[] keys = new String[fields.length];
        for (int i = 0; i < fields.length; i++) {
            keys[i] = CommonUtil.intToKey(fields[i]);
        }
        return keys;
    }
}

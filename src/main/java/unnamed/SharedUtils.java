/*
 * Static helpers: turns field numbers into keys, in their order, and folds a value's hash into a
 * running hash, adding it before multiplying.
 */
package unnamed;

/** Bundle keys of several numbered fields; hash steps of the generated hashCode methods. */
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

    public static int combineFloatHash(float value, int hash, int multiplier) {
        // Example: hash 1, value hash 5, multiplier 31 gives (1 + 5) * 31 = 186; int overflow
        // wraps around.
        return (hash + Float.hashCode(value)) * multiplier;
    }

    public static int combineLongHash(long value, int hash, int multiplier) {
        return (hash + Long.hashCode(value)) * multiplier;
    }

    public static int combineHash(int hash, int multiplier, boolean value) {
        return MediatorUtils.combineHash(hash, multiplier, value);
    }
}

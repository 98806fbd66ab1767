/*
 * Builds a table sized by EnumValues.of(2) in which positions 0 and 1 map to 1 and 2, and any
 * others stay 0.
 */
package unnamed;

public abstract class SwitchMapHolder {
    public static final int[] $EnumSwitchMapping$0;

    static {
        int[] is = new int[EnumValues.of(2).length];
        is[0] = 1;
        is[1] = 2;
        $EnumSwitchMapping$0 = is;
    }
}

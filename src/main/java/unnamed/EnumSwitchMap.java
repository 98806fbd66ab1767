/*
 * Builds a table sized to Mode's constants and fills slots 0, 1 and 2 with 1, 2 and 3. Other slots
 * stay 0, and each write ignores NoSuchFieldError.
 */
package unnamed;

public abstract class EnumSwitchMap {

    public static final int[] $SwitchMap$unnamed$Mode = new int[Mode.values().length];

    static {
        try {
            $SwitchMap$unnamed$Mode[0] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$unnamed$Mode[1] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$unnamed$Mode[2] = 3;
        } catch (NoSuchFieldError e) {
        }
    }
}

/*
 * Sets IS_FIRE_TV once at class load from DeviceInfo's manufacturer and model strings.
 */
package unnamed;

public abstract class DeviceFlags implements Component {
    public static final boolean IS_FIRE_TV;

    static {
        IS_FIRE_TV = "Amazon".equals(DeviceInfo.MANUFACTURER) && ("AFTM".equals(DeviceInfo.MODEL) || "AFTB".equals(DeviceInfo.MODEL));
    }
}

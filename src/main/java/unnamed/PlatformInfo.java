package unnamed;

import android.os.Build;

/** Facts about the device. */
public final class PlatformInfo {
    public static final String deviceName = Build.DEVICE;

    private PlatformInfo() {
    }
}

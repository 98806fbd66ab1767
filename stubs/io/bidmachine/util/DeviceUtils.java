// Stand-in for BidMachine's DeviceUtils: the device's maker and model, read from android.os.Build.
package io.bidmachine.util;

import android.os.Build;

public final class DeviceUtils {
    private DeviceUtils() {
    }

    public static String getManufacturer() {
        return Build.MANUFACTURER;
    }

    public static String getModel() {
        return Build.MODEL;
    }
}

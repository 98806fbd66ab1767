package unnamed;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

/** Device and app fields, cached in the static fields by their callers on first use. */
public final class DeviceInfo {
    public static final String MANUFACTURER = android.os.Build.MANUFACTURER;
    public static final String MODEL = android.os.Build.MODEL;
    public static String osVersionName;
    public static String osVersionCode;
    public static String packageName;
    public static String appVersionName;

    public static PackageInfo getPackageInfo(Context context) throws PackageManager.NameNotFoundException {
        return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
    }

    /** The app's version code as text, or "" when it cannot be read. */
    public static String getAppVersionCode(Context context) {
        try {
            return String.valueOf(getPackageInfo(context).versionCode);
        } catch (Throwable ignored) {
            return "";
        }
    }
}

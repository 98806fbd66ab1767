package unnamed;

import android.content.ComponentName;
import android.content.Context;
import android.content.pm.PackageManager;

/** Enables or disables one of the app's own components by class name. */
public final class ComponentToggler {
    private static final String TAG = WorkLogger.createTag("PackageManagerHelper");

    private ComponentToggler() {
    }

    /** A component the package manager does not know is only logged. */
    public static void setComponentEnabled(Context context, String className, boolean enabled) {
        try {
            PackageManager packageManager = context.getPackageManager();
            ComponentName componentName = new ComponentName(context, className);
            int state = enabled ? PackageManager.COMPONENT_ENABLED_STATE_ENABLED : PackageManager.COMPONENT_ENABLED_STATE_DISABLED;
            packageManager.setComponentEnabledSetting(componentName, state, PackageManager.DONT_KILL_APP);
            WorkLogger.getInstance().debug(TAG, className + " " + (enabled ? "enabled" : "disabled"));
        } catch (Exception e) {
            WorkLogger.getInstance().debug(TAG, className + " could not be " + (enabled ? "enabled" : "disabled"));
        }
    }
}

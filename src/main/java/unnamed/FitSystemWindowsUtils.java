/*
 * Looks up View's hidden computeFitSystemWindows once, when the class loads, and keeps it in a
 * static field that stays null when the lookup fails, so callers must check for null before
 * invoking it.
 */
package unnamed;

import android.graphics.Rect;
import android.util.Log;
import android.view.View;

import java.lang.reflect.Method;

/** View's hidden computeFitSystemWindows(Rect, Rect), or null where the platform lacks it. */
public final class FitSystemWindowsUtils {
    public static final Method computeFitSystemWindowsMethod = find();

    private FitSystemWindowsUtils() {
    }

    private static Method find() {
        try {
            Method method = View.class.getDeclaredMethod("computeFitSystemWindows", Rect.class, Rect.class);
            // getDeclaredMethod can return a non-public method, which invoke rejects unless it is
            // made accessible first.
            if (!method.isAccessible()) {
                method.setAccessible(true);
            }
            return method;
        } catch (NoSuchMethodException e) {
            Log.d("ViewUtils", "Could not find method computeFitSystemWindows. Oh well.");
            return null;
        }
    }
}

package unnamed;

import android.app.Activity;
import android.os.Bundle;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Reading the static field forces ReportFragment's class initialisation before the
 * injector runs.
 */
public final class ActivityCreatedListener extends EmptyLifecycleCallbacks {
    @Override
    public void onActivityCreated(@NotNull Activity activity, @Nullable Bundle bundle) {
        // Reads the static field; the value itself is unused.
        Object initFlag = androidx.lifecycle.ReportFragment.Companion;
        androidx.lifecycle.ReportFragment.injectIfNeededIn(activity);
    }
}

/*
 * Looks up a web view belonging to an activity, choosing one of two search routines by the kind
 * number fixed at construction.
 */
package unnamed;

import android.app.Activity;

import kotlin.jvm.functions.Function0;

public final class ActivityInfoProvider implements Function0 {
    public final int kind;
    public final Activity activity;

    public ActivityInfoProvider(Activity activity, int i) {
        this.kind = i;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            // Kind 0 selects the first lookup; every other kind, including negative values, falls
            // through to the second.
            case 0:
                return p.haeg.w.AdActivityWebViewFinder.d(activity);
            default:
                return p.haeg.w.FullScreenWebViewSearch.e(activity);
        }
    }
}

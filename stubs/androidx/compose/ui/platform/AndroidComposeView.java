// Stand-in for Jetpack Compose UI's AndroidComposeView (compose-ui is not on this build's class
// path): the view that hosts a composition. t() (obfuscated name kept) turns a packed screen
// offset into one local to the view; r() (obfuscated name kept) queues a modifier-local consumer
// whose locals changed, for the next layout pass to update. getSnapshotObserver() is the observer
// of the state reads of its layout nodes (Compose runtime's own SnapshotStateObserver), whose
// change notices run on this view's thread.
package androidx.compose.ui.platform;

import android.content.Context;
import android.widget.FrameLayout;

public class AndroidComposeView extends FrameLayout implements unnamed.LayoutNodeOwner {
    public final java.util.ArrayList<Object> invalidatedLocalConsumers = new java.util.ArrayList<>();

    private final androidx.compose.runtime.snapshots.SnapshotStateObserver snapshotObserver =
            new androidx.compose.runtime.snapshots.SnapshotStateObserver(command -> {
                post(command::invoke);
                return kotlin.Unit.INSTANCE;
            });

    public AndroidComposeView(Context context) {
        super(context);
    }

    public androidx.compose.runtime.snapshots.SnapshotStateObserver getSnapshotObserver() {
        return snapshotObserver;
    }

    public long t(long positionOnScreen) {
        int[] location = new int[2];
        getLocationOnScreen(location);
        float x = Float.intBitsToFloat((int) (positionOnScreen >>> 32)) - location[0];
        float y = Float.intBitsToFloat((int) positionOnScreen) - location[1];
        return ((long) Float.floatToRawIntBits(x) << 32) | (Float.floatToRawIntBits(y) & 0xFFFFFFFFL);
    }

    public void r(Object consumerEntry) {
        invalidatedLocalConsumers.add(consumerEntry);
        requestLayout();
    }
}

/*
 * Wraps a SurfaceSyncGroup so that a SurfaceView change is synced with a draw of its window.
 * runSynced adds the root surface control to a new group, runs the given action and queues an
 * empty transaction for the next draw. markReady later marks that group ready and forgets it.
 */
package unnamed;

import android.view.AttachedSurfaceControl;
import android.view.SurfaceControl;
import android.view.SurfaceView;
import android.window.SurfaceSyncGroup;

import io.bidmachine.media3.common.util.Assertions;

public final class SurfaceSyncHelper {
    public SurfaceSyncGroup syncGroup;

    public static void runSynced(SurfaceSyncHelper surfaceSyncHelper, SurfaceView surfaceView, DispatchRunnable5 dispatchRunnable5) {
        AttachedSurfaceControl rootSurfaceControl = surfaceView.getRootSurfaceControl();
        // With no root surface control, the given action is skipped as well.
        if (rootSurfaceControl == null) {
            return;
        }
        SurfaceSyncGroup surfaceSyncGroup = new SurfaceSyncGroup("exo-sync-b-334901521");
        // Kept so markReady can finish this group; a later runSynced replaces it.
        surfaceSyncHelper.syncGroup = surfaceSyncGroup;
        Assertions.checkState(surfaceSyncGroup.add(rootSurfaceControl, new SimpleTask(6)));
        dispatchRunnable5.run();
        rootSurfaceControl.applyTransactionOnDraw(new SurfaceControl.Transaction());
    }

    public final void markReady() {
        SurfaceSyncGroup surfaceSyncGroup = this.syncGroup;
        if (surfaceSyncGroup != null) {
            surfaceSyncGroup.markSyncReady();
            // Cleared so that repeated calls mark the group ready only once.
            this.syncGroup = null;
        }
    }
}

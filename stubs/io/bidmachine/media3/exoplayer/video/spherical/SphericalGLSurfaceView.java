// Stand-in for BidMachine's bundled copy of media3's SphericalGLSurfaceView: its deferred surface updates.
package io.bidmachine.media3.exoplayer.video.spherical;

import android.graphics.SurfaceTexture;
import android.view.Surface;

public class SphericalGLSurfaceView {
    public SurfaceTexture surfaceTexture;
    public Surface surface;

    /** Releases the surface and its texture. */
    public static void a(SphericalGLSurfaceView view) {
        if (view.surface != null) {
            view.surface.release();
        }
        if (view.surfaceTexture != null) {
            view.surfaceTexture.release();
        }
        view.surface = null;
        view.surfaceTexture = null;
    }

    /** Takes a new texture: a new surface is made over it and the old pair released. */
    public static void b(SphericalGLSurfaceView view, SurfaceTexture surfaceTexture) {
        SurfaceTexture oldTexture = view.surfaceTexture;
        Surface oldSurface = view.surface;
        view.surfaceTexture = surfaceTexture;
        view.surface = new Surface(surfaceTexture);
        if (oldTexture != null) {
            oldTexture.release();
        }
        if (oldSurface != null) {
            oldSurface.release();
        }
    }
}

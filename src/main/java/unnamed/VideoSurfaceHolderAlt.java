package unnamed;

import android.graphics.SurfaceTexture;
import android.view.Surface;

import java.util.concurrent.CopyOnWriteArrayList;

/** The surface texture of a video view, the surface over it and the listeners of new surfaces. */
public final class VideoSurfaceHolderAlt {
    public SurfaceTexture surfaceTexture;
    public Surface surface;
    public final CopyOnWriteArrayList<SurfaceListenerRef> listeners = new CopyOnWriteArrayList<>();
}

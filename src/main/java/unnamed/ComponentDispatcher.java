/*
 * Bundles several small Media3, Firebase-component and extractor callbacks into one class, and the
 * int variant fixed at construction picks which branch each interface method runs. One instance
 * can serve as an extractor constructor supplier, track selector factory, listener event,
 * invalidation listener, DRM session reference or component factory. Each method that switches on
 * variant reads the number in its own way, so a value only has meaning for the interface the
 * instance was built for. Static helpers read the four edges of android.graphics.Insets and cast
 * an object to Spatializer.
 */
package unnamed;

import android.content.Context;
import android.graphics.Insets;
import android.media.Spatializer;

import com.google.firebase.concurrent.ExecutorsRegistrar;

import io.bidmachine.media3.common.Player;
import io.bidmachine.media3.common.util.ListenerSet;
import io.bidmachine.media3.exoplayer.ExoPlaybackException;
import io.bidmachine.media3.exoplayer.ExoTimeoutException;
import io.bidmachine.media3.exoplayer.drm.DrmSessionManager;
import io.bidmachine.media3.exoplayer.offline.DownloadHelper;
import io.bidmachine.media3.exoplayer.source.preload.DefaultPreloadManager;
import io.bidmachine.media3.exoplayer.trackselection.DefaultTrackSelector;
import io.bidmachine.media3.exoplayer.trackselection.TrackSelector;
import io.bidmachine.media3.extractor.DefaultExtractorsFactory;
import io.bidmachine.media3.extractor.DefaultExtractorsFactory$ExtensionLoader$ConstructorSupplier;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.util.Set;
import java.util.concurrent.ScheduledExecutorService;

public final class ComponentDispatcher implements DefaultExtractorsFactory$ExtensionLoader$ConstructorSupplier,
        TrackSelector.InvalidationListener, TrackSelector.Factory, ContainerComponentFactory, DrmSessionManager.DrmSessionReference, xs2,
        ListenerSet.Event, ys2 {

    // Selects which of the bundled callbacks this instance runs.
    public final int variant;

    /**
     * No range check: any int is accepted, and each method falls to its default branch for values
     * it doesn't list.
     */
    public ComponentDispatcher(int i) {
        this.variant = i;
    }

    /**
     * Each of these four helpers returns one public edge field of the Insets value, in pixels.
     */
    public static int getLeft(Insets insets) {
        return insets.left;
    }

    /**
     * Unchecked cast: an object that is not a Spatializer throws ClassCastException, and null
     * passes through as null.
     */
    public static Spatializer asSpatializer(Object obj) {
        return (Spatializer) obj;
    }

    public static int getTop(Insets insets) {
        return insets.top;
    }

    public static int getRight(Insets insets) {
        return insets.right;
    }

    public static int getBottom(Insets insets) {
        return insets.bottom;
    }

    @Override
    public Object h(ComponentContainer container) {
        // Variant 12 builds a set-backed component, and the other values return executors as noted
        // below.
        switch (this.variant) {
            case 12: {
                // Collects every registered CollectedComponent from the container as a set.
                Set set = container.f(ComponentTypeKey.a(CollectedComponent.class));
                // Double-checked lazy creation of the shared WrappedTarget: the unlocked read
                // skips locking once it exists, and the second read inside the lock keeps two
                // threads from both constructing one.
                WrappedTarget registrar = WrappedTarget.instance;
                if (registrar == null) {
                    synchronized (WrappedTarget.class) {
                        registrar = WrappedTarget.instance;
                        if (registrar == null) {
                            registrar = new WrappedTarget(0);
                            WrappedTarget.instance = registrar;
                        }
                    }
                }
                return new CollectedComponentSet(set, registrar);
            }
            // Variants 23, 24 and 25 each return a different executor from ExecutorsRegistrar. Any
            // other value except 12 returns DirectExecutor.INSTANCE.
            case 23:
                return (ScheduledExecutorService) ExecutorsRegistrar.a.get();
            case 24:
                return (ScheduledExecutorService) ExecutorsRegistrar.c.get();
            case 25:
                return (ScheduledExecutorService) ExecutorsRegistrar.b.get();
            default:
                LazyInstance executor = ExecutorsRegistrar.a;
                return DirectExecutor.INSTANCE;
        }
    }

    @Override // io.bidmachine.media3.extractor.DefaultExtractorsFactory$ExtensionLoader$ConstructorSupplier
    public Constructor getConstructor() throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        // Each branch returns the constructor of one optional extractor, found by reflection; if a
        // class is absent, Class.forName throws ClassNotFoundException to the caller instead of
        // returning null.
        switch (this.variant) {
            case 0:
                Constructor<? extends com.google.android.exoplayer2.extractor.Extractor> constructor = null;
                // FLAC needs its native library, so FlacLibrary.isAvailable() is called
                // reflectively, and the FlacExtractor(int) constructor is returned only when that
                // call gives Boolean.TRUE; otherwise the result is null.
                if (Boolean.TRUE.equals(Class.forName("com.google.android.exoplayer2.ext.flac.FlacLibrary").getMethod("isAvailable", new Class[0]).invoke(null, new Object[0]))) {
                    constructor = Class.forName("com.google.android.exoplayer2.ext.flac.FlacExtractor").asSubclass(com.google.android.exoplayer2.extractor.Extractor.class).getConstructor(Integer.TYPE);
                }
                return constructor;
            case 1:
                // Variants 1 and 4 delegate to DefaultExtractorsFactory's own suppliers.
                return DefaultExtractorsFactory.c();
            case 2:
                Constructor<? extends Extractor2> constructor2 = null;
                // Same availability check as variant 0, against the androidx.media3 FLAC classes
                // and Extractor2.
                if (Boolean.TRUE.equals(Class.forName("androidx.media3.decoder.flac.FlacLibrary").getMethod("isAvailable", new Class[0]).invoke(null, new Object[0]))) {
                    constructor2 = Class.forName("androidx.media3.decoder.flac.FlacExtractor").asSubclass(Extractor2.class).getConstructor(Integer.TYPE);
                }
                return constructor2;
            case 3:
                // MIDI extractors get no native check and take no constructor arguments.
                return Class.forName("com.google.android.exoplayer2.decoder.midi.MidiExtractor").asSubclass(com.google.android.exoplayer2.extractor.Extractor.class).getConstructor(new Class[0]);
            case 4:
                return DefaultExtractorsFactory.b();
            default:
                // Any variant not listed above, 5 for example, loads the androidx.media3 MIDI
                // extractor.
                return Class.forName("androidx.media3.decoder.midi.MidiExtractor").asSubclass(Extractor2.class).getConstructor(new Class[0]);
        }
    }

    @Override // io.bidmachine.media3.exoplayer.drm.DrmSessionManager.DrmSessionReference
    public void release() {
        // Ignores variant and delegates to the interface's static a().
        DrmSessionManager.DrmSessionReference.a();
    }

    @Override // io.bidmachine.media3.common.util.ListenerSet.Event
    public void invoke(Object obj) {
        // Each branch reports a release timeout to the listener as an error carrying 1003; the
        // variant decides which listener type the argument is cast to, so a listener of the wrong
        // type throws ClassCastException.
        switch (variant) {
            case 27: {
                PlayerErrorListener listener = (PlayerErrorListener) obj;
                PlayerTimeoutException timeout = new PlayerTimeoutException("Player release timed out.");
                listener.onPlayerError(new TypedPlaybackFailure(2, timeout, 1003));
                return;
            }
            case 28:
                ((Player.Listener) obj).onPlayerError(ExoPlaybackException.createForUnexpected(new ExoTimeoutException(1), 1003));
                return;
            default: {
                VideoSizeListener2 videoSizeListener2 = (VideoSizeListener2) obj;
                int ignored = VideoPlayerRef.initMarker;
                PlayerTimeoutException timeout = new PlayerTimeoutException("Player release timed out.");
                videoSizeListener2.onPlayerError(new TypedPlaybackException(2, timeout, 1003));
                return;
            }
        }
    }

    @Override // io.bidmachine.media3.exoplayer.trackselection.TrackSelector.Factory
    public TrackSelector createTrackSelector(Context context) {
        // Ignores variant: every call returns a new DefaultTrackSelector for the given context.
        return new DefaultTrackSelector(context);
    }

    @Override // io.bidmachine.media3.exoplayer.trackselection.TrackSelector.InvalidationListener
    public void onTrackSelectionsInvalidated() {
        // Variant 7 forwards the invalidation to DefaultPreloadManager.h(), and every other value
        // goes to DownloadHelper.e().
        switch (this.variant) {
            case 7:
                DefaultPreloadManager.h();
                return;
            default:
                DownloadHelper.e();
                return;
        }
    }
}

/*
 * One Function0 class backs many lazy providers. Each constant fixes a kind, and invoke switches
 * on that kind to build or look up a value. Some kinds create a new object on each call, others
 * return shared coroutine dispatchers or Unit, and kind 15 asks Rendering's provider for a media
 * cache manager. Callers receive Object and must cast it to what their kind returns.
 */
package unnamed;

import android.os.Handler;
import android.os.HandlerThread;

import io.bidmachine.rendering.Rendering;
import io.bidmachine.rendering.utils.RenderingLoggerInstance;
import io.bidmachine.util.cache.MediaFileCacheManager;
import io.bidmachine.util.file.StorageSpaceMonitor;
import io.bidmachine.util.taskmanager.handler.BackgroundHandlerTaskManager;
import io.bidmachine.util.taskmanager.handler.HandlerTaskManager;
import io.bidmachine.util.visibilitytracking.VisibilityParams;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

public final class ServiceFactory extends LambdaBase implements Function0 {
    /**
     * Each constant passes arity 0 and a kind equal to its suffix, 0 through 22.
     */
    public static final ServiceFactory FACTORY_0 = new ServiceFactory(0, 0);
    public static final ServiceFactory FACTORY_1 = new ServiceFactory(0, 1);
    public static final ServiceFactory FACTORY_2 = new ServiceFactory(0, 2);
    public static final ServiceFactory FACTORY_3 = new ServiceFactory(0, 3);
    public static final ServiceFactory FACTORY_4 = new ServiceFactory(0, 4);
    public static final ServiceFactory FACTORY_5 = new ServiceFactory(0, 5);
    public static final ServiceFactory FACTORY_6 = new ServiceFactory(0, 6);
    public static final ServiceFactory FACTORY_7 = new ServiceFactory(0, 7);
    public static final ServiceFactory FACTORY_8 = new ServiceFactory(0, 8);
    public static final ServiceFactory FACTORY_9 = new ServiceFactory(0, 9);
    public static final ServiceFactory FACTORY_10 = new ServiceFactory(0, 10);
    public static final ServiceFactory FACTORY_11 = new ServiceFactory(0, 11);
    public static final ServiceFactory FACTORY_12 = new ServiceFactory(0, 12);
    public static final ServiceFactory FACTORY_13 = new ServiceFactory(0, 13);
    public static final ServiceFactory FACTORY_14 = new ServiceFactory(0, 14);
    public static final ServiceFactory FACTORY_15 = new ServiceFactory(0, 15);
    public static final ServiceFactory FACTORY_16 = new ServiceFactory(0, 16);
    public static final ServiceFactory FACTORY_17 = new ServiceFactory(0, 17);
    public static final ServiceFactory FACTORY_18 = new ServiceFactory(0, 18);
    public static final ServiceFactory FACTORY_19 = new ServiceFactory(0, 19);
    public static final ServiceFactory FACTORY_20 = new ServiceFactory(0, 20);
    public static final ServiceFactory FACTORY_21 = new ServiceFactory(0, 21);
    public static final ServiceFactory FACTORY_22 = new ServiceFactory(0, 22);
    public final int kind;

    public ServiceFactory(int arity, int kind) {
        super(arity);
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        int i = this.kind;
        // Starts null, so kind 15 returns null when no provider is set.
        MediaFileCacheManager mediaFileCacheManager = null;
        Unit unit = Unit.INSTANCE;
        switch (i) {
            case 0:
                return new DefaultOptions(null, 16383);
            case 1:
                return unit;
            case 2:
                return new SharedRegistry();
            case 3:
                return VisibilityParams.Companion.createDefaultBuilder().build();
            case 4:
                return new ListenerHub();
            case 5:
                // Each call starts a new named thread with its own Handler. The thread must be
                // started first because getLooper on an unstarted HandlerThread returns null.
                HandlerThread handlerThread = new HandlerThread("BrokenCreativeDetectorTaskManager");
                handlerThread.start();
                return new HandlerTaskManager(new Handler(handlerThread.getLooper()));
            case 6:
                return unit;
            case 7: {
                // Reading DispatcherHolder.defaultDispatcher loads that class before the main
                // dispatcher is read. The value itself is not used.
                CoroutineDispatcher primary = DispatcherHolder.defaultDispatcher;
                return MainDispatcherHolder.dispatcher;
            }
            // Kind 8 returns the immediate form of the main dispatcher.
            case 8: {
                CoroutineDispatcher primary = DispatcherHolder.defaultDispatcher;
                return MainDispatcherHolder.dispatcher.getImmediate();
            }
            case 9: {
                // Same class-loading read as kind 7, followed by the unconfined dispatcher.
                CoroutineDispatcher primary = DispatcherHolder.defaultDispatcher;
                return Dispatchers.getUnconfined();
            }
            // Kind 10 returns the default dispatcher itself.
            case 10:
                return DispatcherHolder.defaultDispatcher;
            case 11:
                return new StorageSpaceMonitor(0.0d, null, 0L, null, 15, null);
            case 12:
                return new BackgroundHandlerTaskManager();
            case 13:
                return new RenderingLoggerInstance();
            case 14:
                return new io.bidmachine.rendering.internal.meanbackground.n();
            case 15:
                // The provider may be null. When it is present, its result is cast to
                // MediaFileCacheManager.
                Function0 mediaFileCacheManagerProvider = Rendering.getMediaFileCacheManagerProvider();
                if (mediaFileCacheManagerProvider != null) {
                    mediaFileCacheManager = (MediaFileCacheManager) mediaFileCacheManagerProvider.invoke();
                }
                return mediaFileCacheManager;
            // Kinds 1, 6 and 16 to 22 all return Unit.
            case 16:
            case 17:
            case 18:
            case 19:
            case 20:
            case 21:
            case 22:
                return unit;
            // Kind 23 returns a boxed Long 0.
            case 23:
                return 0L;
            // Any other kind gets a new EmptyResult on each call.
            default:
                return new EmptyResult();
        }
    }
}

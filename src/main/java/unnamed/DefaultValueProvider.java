/*
 * Supplies defaults on demand through Function0: each static constant carries a distinct id from 0
 * to 29, and invoke switches on that id, held in $arity, to build or return one value. Most
 * branches allocate a new object or read live state on every call, such as the device
 * manufacturer, model, SDK level, a main-thread Handler or the clock; several return null, one
 * throws, and the last five return fixed log messages.
 */
package unnamed;

import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import androidx.compose.ui.node.LayoutNode;

import io.bidmachine.util.DeviceUtils;

import java.util.LinkedHashMap;

import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.CompletableJob;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.SupervisorKt;

public final class DefaultValueProvider extends LambdaBase implements Function0 {
    public final int $arity;
    /**
     * Every constant passes 0 as the superclass arity, so each acts as a no-argument function.
     */
    public static final DefaultValueProvider FLOAT_ONE = new DefaultValueProvider(0, 0);
    public static final DefaultValueProvider EMPTY_STATE = new DefaultValueProvider(0, 1);
    public static final DefaultValueProvider COROUTINE_SCOPE = new DefaultValueProvider(0, 2);
    public static final DefaultValueProvider MAP_FACTORY = new DefaultValueProvider(0, 3);
    public static final DefaultValueProvider MANUFACTURER = new DefaultValueProvider(0, 4);
    public static final DefaultValueProvider MODEL = new DefaultValueProvider(0, 5);
    public static final DefaultValueProvider SDK_VERSION = new DefaultValueProvider(0, 6);
    public static final DefaultValueProvider MAIN_HANDLER = new DefaultValueProvider(0, 7);
    public static final DefaultValueProvider OBJECT_FACTORY = new DefaultValueProvider(0, 8);
    public static final DefaultValueProvider SENTINEL_9 = new DefaultValueProvider(0, 9);
    public static final DefaultValueProvider NULL_PROVIDER_10 = new DefaultValueProvider(0, 10);
    public static final DefaultValueProvider NULL_PROVIDER_11 = new DefaultValueProvider(0, 11);
    public static final DefaultValueProvider NULL_PROVIDER_12 = new DefaultValueProvider(0, 12);
    public static final DefaultValueProvider NULL_PROVIDER_13 = new DefaultValueProvider(0, 13);
    public static final DefaultValueProvider NULL_PROVIDER_14 = new DefaultValueProvider(0, 14);
    public static final DefaultValueProvider VALUE_HOLDER_FACTORY = new DefaultValueProvider(0, 15);
    public static final DefaultValueProvider NULL_PROVIDER_16 = new DefaultValueProvider(0, 16);
    public static final DefaultValueProvider DEFAULT_MARKER = new DefaultValueProvider(0, 17);
    public static final DefaultValueProvider FALSE_PROVIDER = new DefaultValueProvider(0, 18);
    public static final DefaultValueProvider NULL_PROVIDER_19 = new DefaultValueProvider(0, 19);
    public static final DefaultValueProvider CURRENT_TIME_MILLIS = new DefaultValueProvider(0, 20);
    public static final DefaultValueProvider NULL_PROVIDER_21 = new DefaultValueProvider(0, 21);
    public static final DefaultValueProvider LAYOUT_NODE_FACTORY = new DefaultValueProvider(0, 22);
    public static final DefaultValueProvider SENTINEL_GUARD = new DefaultValueProvider(0, 23);
    public static final DefaultValueProvider NULL_PROVIDER_24 = new DefaultValueProvider(0, 24);
    public static final DefaultValueProvider CLEANUP_SKIPPED_MESSAGE = new DefaultValueProvider(0, 25);
    public static final DefaultValueProvider CLEANUP_CACHE_START_MESSAGE = new DefaultValueProvider(0, 26);
    public static final DefaultValueProvider CLEANUP_LOW_DISK_MESSAGE = new DefaultValueProvider(0, 27);
    public static final DefaultValueProvider CLEANUP_NEW_SESSION_MESSAGE = new DefaultValueProvider(0, 28);
    public static final DefaultValueProvider ON_PAUSE_MESSAGE = new DefaultValueProvider(0, 29);

    /**
     * The first argument goes to the superclass; the second is the branch selector read by invoke.
     */
    public DefaultValueProvider(int arity, int id) {
        super(arity);
        this.$arity = id;
    }

    @Override
    public final Object invoke() {
        switch (this.$arity) {
            case 0:
                // Returns a boxed Float, not a double.
                return 1.0F;
            case 1:
                long j = PackedValue.DEFAULT;
                // A new PackedValue wrapping PackedValue.DEFAULT is created on each call.
                return new PackedValue(j);
            case 2:
                CompletableJob job = SupervisorKt.SupervisorJob(null);
                CoroutineDispatcher dispatcher = DispatcherHolder.defaultDispatcher;
                // A new scope is built on each call from job plus the dispatcher.
                return CoroutineBuilders2.scopeOf(job.plus(dispatcher));
            case 3:
                // A fresh LinkedHashMap per call keeps callers from sharing one mutable map, and
                // it iterates in insertion order.
                return new LinkedHashMap();
            case 4:
                return DeviceUtils.getManufacturer();
            case 5:
                return DeviceUtils.getModel();
            case 6:
                // The SDK level is returned as a string, e.g. level 33 gives "33".
                return String.valueOf(Build.VERSION.SDK_INT);
            case 7:
                Looper mainLooper = Looper.getMainLooper();
                // Each call creates a new Handler bound to the main thread's Looper.
                return new Handler(mainLooper);
            case 8:
                return new FloatValue(0);
            case 9:
                // Ids 9 and 17 hand back shared singletons rather than new instances.
                Sentinel sentinel = Sentinel.INSTANCE;
                return sentinel;
            case 10:
                // Ids 10 to 14, 16, 19, 21 and 24 all give null.
                return null;
            case 11:
                return null;
            case 12:
                return null;
            case 13:
                return null;
            case 14:
                return null;
            case 15:
                return new ValueHolder();
            case 16:
                return null;
            case 17:
                DefaultMarker marker = DefaultMarker.INSTANCE;
                return marker;
            case 18:
                return false;
            case 19:
                return null;
            case 20:
                // The clock is read at invoke time, so each call gives the current time rather
                // than one fixed at class load.
                return Long.valueOf(System.currentTimeMillis());
            case 21:
                return null;
            case 22:
                return new LayoutNode(false);
            case 23:
                // Id 23 never yields a value: invoking it throws.
                throw new IllegalStateException("default value for sentinel shouldn't be read");
            case 24:
                return null;
            case 25:
                return "Cleanup is skipped due to empty eviction policy list";
            case 26:
                return "Cleanup is triggered by cache started event";
            case 27:
                return "Cleanup is triggered by low disk space event";
            case 28:
                return "Cleanup is triggered by new session event";
            default:
                // Id 29 and any id outside 0 to 28 fall through to this branch.
                return "onPause";
        }
    }
}

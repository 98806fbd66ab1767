package unnamed;

import com.google.android.gms.ads.AdError;
import com.google.common.base.Ascii;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Deferred;
import kotlinx.coroutines.Job;

/**
 * Renamed kotlinx.coroutines builders (BuildersKt): each member hands on to the real builder. An
 * int mask marks the arguments left to their defaults, as the compiled default-argument calls do
 * (1 context, 2 start). It also holds a few helpers its callers name it for: the Pangle adapter's
 * error, and the lower-casing of subtitle format keys.
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public class CoroutineBuilders {

    private static CoroutineContext contextOr(CoroutineContext context, int mask) {
        return (mask & 1) != 0 || context == null ? EmptyCoroutineContext.INSTANCE : context;
    }

    private static CoroutineStart startOr(CoroutineStart start, int mask) {
        return (mask & 2) != 0 || start == null ? CoroutineStart.DEFAULT : start;
    }

    public static Job launch(CoroutineScope scope, CoroutineContext context, CoroutineStart start, Function2 block, int mask) {
        return BuildersKt.launch(scope, contextOr(context, mask), startOr(start, mask), block);
    }

    public static Job launch$default(CoroutineScope scope, CoroutineContext context, CoroutineStart start, Function2 block, int mask) {
        return launch(scope, context, start, block, mask);
    }

    public static Job launchWithDefaults(CoroutineScope scope, CoroutineContext context, CoroutineStart start, Function2 block, int mask) {
        return launch(scope, context, start, block, mask);
    }

    /** async(context, block): mask 1 leaves the context to its default; the start is DEFAULT. */
    public static Deferred async(CoroutineScope scope, CoroutineContext context, Function2 block, int mask) {
        return BuildersKt.async(scope, contextOr(context, mask), CoroutineStart.DEFAULT, block);
    }

    public static Object withContext(CoroutineContext context, Function2 block, Continuation continuation) {
        return BuildersKt.withContext(context, block, continuation);
    }

    public static Object switchContext(CoroutineContext context, Function2 block, Continuation continuation) {
        return BuildersKt.withContext(context, block, continuation);
    }

    /** Blocks the calling thread until block completes; an interrupt is thrown on unchecked, as from Kotlin. */
    public static Object runBlocking(CoroutineContext context, Function2 block) {
        try {
            return BuildersKt.runBlocking(context, block);
        } catch (InterruptedException e) {
            throw CoroutineBuilders.<RuntimeException>rethrow(e);
        }
    }

    private static <E extends Throwable> E rethrow(Throwable e) throws E {
        throw (E) e;
    }

    /** An adapter error of the Pangle mediation adapter, in its error domain. */
    public static AdError createError(int code, String message) {
        return new AdError(code, message, "com.google.ads.mediation.pangle");
    }

    /** ASCII-only lower case of a format-line key. */
    public static String normalize(String text) {
        return Ascii.toLowerCase(text);
    }

    public static String toLowerCase(String text) {
        return Ascii.toLowerCase(text);
    }

    /** Offset of content within size along one axis; this base places it at the start. */
    public int align(int size, LayoutDir layoutDirection, AlignTarget target) {
        return 0;
    }
}

package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineScope;

/**
 * Renamed helpers the files name together: a coroutine scope over a context (kotlinx's
 * CoroutineScope(context)), and media3's HEVC codec string.
 */
public final class CoroutineBuilders2 {
    /** The shared empty serializer array. */
    public static final kotlinx.serialization.KSerializer[] EMPTY_SERIALIZERS = new kotlinx.serialization.KSerializer[0];

    private CoroutineBuilders2() {
    }

    /** A scope over context; a Job is added when the context has none. */
    /** The scope of the main thread's UI work, shared by its state flows. */
    public static CoroutineScope getScope() {
        return MainScopeHolder.SCOPE;
    }

    private static final class MainScopeHolder {
        static final CoroutineScope SCOPE = kotlinx.coroutines.CoroutineScopeKt.MainScope();
    }

    public static CoroutineScope scopeOf(CoroutineContext context) {
        return kotlinx.coroutines.CoroutineScopeKt.CoroutineScope(context);
    }

    /** The RFC 6381 codecs string of an HEVC stream (media3 CodecSpecificDataUtil). */
    public static String buildHevcCodecs(int profileSpace, boolean tierFlag, int profileIdc, int compatibilityFlags, int[] constraintBytes, int levelIdc) {
        return androidx.media3.common.util.CodecSpecificDataUtil.buildHevcCodecString(profileSpace, tierFlag, profileIdc, compatibilityFlags, constraintBytes, levelIdc);
    }
}

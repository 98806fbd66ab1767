// Stand-in for an obfuscated class of a media engine bundled by an ad SDK (its Util): W gives the
// string in upper case, independent of the locale; K launches a block (kotlinx launch with its
// default mask) and Y runs one in another context (withContext).
package unnamed;

import java.util.Locale;

public final class MediaEngineUtil {
    private MediaEngineUtil() {
    }

    public static kotlinx.coroutines.Job K(kotlinx.coroutines.CoroutineScope scope, kotlin.coroutines.CoroutineContext context, kotlinx.coroutines.CoroutineStart start, kotlin.jvm.functions.Function2 block, int mask) {
        return CoroutineBuilders.launch(scope, context, start, block, mask);
    }

    public static Object Y(kotlin.coroutines.CoroutineContext context, kotlin.jvm.functions.Function2 block, kotlin.coroutines.Continuation continuation) {
        return kotlinx.coroutines.BuildersKt.withContext(context, block, continuation);
    }

    public static String W(String text) {
        return text == null ? null : text.toUpperCase(Locale.US);
    }
}

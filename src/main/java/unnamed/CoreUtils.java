package unnamed;

import android.graphics.Paint;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;

public final class CoreUtils {
    /**
     * Fills a circle of the color on the scope's canvas. Bit 4 of defaults places it at the centre
     * of the scope's size; otherwise center holds its PackedSize-packed position.
     */
    public static void drawCircle(NodeDrawScope scope, long color, float radius, long center, int defaults) {
        DrawContextState drawContext = scope.canvasScope.drawContext;
        long position = (defaults & 4) != 0
                ? PackedSize.pack(PackedSize.width(drawContext.getSize()) / 2.0F, PackedSize.height(drawContext.getSize()) / 2.0F)
                : center;
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Colors.toArgb(color));
        drawContext.getCanvas().drawCircle(PackedSize.width(position), PackedSize.height(position), radius, paint);
    }

    /** Renamed kotlin's throwUninitializedPropertyAccessException: a lateinit property read before it was set. */
    public static void throwUninitialized(String propertyName) {
        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException(propertyName);
    }

    /** Renamed kotlinx Flow.first(): the flow's first value. */
    public static Object firstValue(Flow flow, Continuation continuation) {
        return FlowKt.first(flow, continuation);
    }

    /** Renamed kotlinx Flow.first(predicate): the first value that the predicate accepts. */
    public static Object firstMatching(Flow flow, Function2 predicate, Continuation continuation) {
        return FlowKt.first(flow, predicate, continuation);
    }

    /** Collects the flow until a value meets the condition, and gives that value. */
    public static Object collectUntil(Flow flow, Function2 condition, Continuation continuation) {
        return FlowKt.first(flow, condition, continuation);
    }
}

/*
 * Packs thirty unrelated single-argument functions into one Function1 type, and a kind number
 * fixed in each shared instance selects which body invoke runs. The branches cover ad lifecycle
 * callbacks, turning a broken-creative check result into a protobuf value, UI scope handlers that
 * mostly only check their receiver, and sRGB transfer curves in both directions. They also pack
 * two floats into a long and unpack them, and resolve a file's canonical path. invoke reuses its
 * argument variable as the return slot, so a branch either overwrites it or returns the input
 * unchanged.
 */
package unnamed;

import android.content.res.Configuration;
import android.view.View;

import androidx.compose.ui.semantics.SemanticsConfiguration;

import com.explorestack.protobuf.Struct;

import io.bidmachine.AdProcessCallback;
import io.bidmachine.core.UtilsKt;
import io.bidmachine.rendering.model.BrokenCreativeAlgorithmParams;
import io.bidmachine.rendering.model.BrokenCreativeAlgorithmResult;
import io.bidmachine.utils.ProtoUtilsKt;

import java.io.File;
import java.io.IOException;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class DispatchFunction2 extends LambdaBase implements Function1 {
    /**
     * Every shared instance passes 1 as the first constructor argument. The second is the kind,
     * numbered in declaration order from 0 to 29, so a new branch in invoke needs a constant with
     * the matching number.
     */
    public static final DispatchFunction2 PROCESS_CLOSED = new DispatchFunction2(1, 0);
    public static final DispatchFunction2 PROCESS_DESTROY = new DispatchFunction2(1, 1);
    public static final DispatchFunction2 PROCESS_EXPIRED = new DispatchFunction2(1, 2);
    public static final DispatchFunction2 PROCESS_FILL_AD = new DispatchFunction2(1, 3);
    public static final DispatchFunction2 PROCESS_FINISHED = new DispatchFunction2(1, 4);
    public static final DispatchFunction2 PROCESS_LOAD_SUCCESS = new DispatchFunction2(1, 5);
    public static final DispatchFunction2 PROCESS_SHOWN = new DispatchFunction2(1, 6);
    public static final DispatchFunction2 BROKEN_CREATIVE_TO_PROTO = new DispatchFunction2(1, 7);
    public static final DispatchFunction2 CONFIGURATION_CONSUMER = new DispatchFunction2(1, 8);
    public static final DispatchFunction2 SEMANTICS_RECEIVER_CONSUMER = new DispatchFunction2(1, 9);
    public static final DispatchFunction2 SEMANTICS_CONSUMER = new DispatchFunction2(1, 10);
    public static final DispatchFunction2 VIEW_CONSUMER = new DispatchFunction2(1, 11);
    public static final DispatchFunction2 BOOLEAN_IDENTITY = new DispatchFunction2(1, 12);
    public static final DispatchFunction2 UNIT_SINK = new DispatchFunction2(1, 13);
    public static final DispatchFunction2 NODE_IDENTITY = new DispatchFunction2(1, 14);
    public static final DispatchFunction2 LONG_VALUE = new DispatchFunction2(1, 15);
    public static final DispatchFunction2 DRAW_WITH_CONTENT = new DispatchFunction2(1, 16);
    public static final DispatchFunction2 LAYOUT_CONSUMER = new DispatchFunction2(1, 17);
    public static final DispatchFunction2 LAYOUT_CONSUMER_ALT = new DispatchFunction2(1, 18);
    public static final DispatchFunction2 LINEAR_TO_SRGB = new DispatchFunction2(1, 19);
    public static final DispatchFunction2 SRGB_TO_LINEAR = new DispatchFunction2(1, 20);
    public static final DispatchFunction2 NO_OP = new DispatchFunction2(1, 21);
    public static final DispatchFunction2 DRAW_ENTITY_HANDLER = new DispatchFunction2(1, 22);
    public static final DispatchFunction2 PACKED_TO_FLOAT_OFFSET = new DispatchFunction2(1, 23);
    public static final DispatchFunction2 FLOAT_TO_PACKED_OFFSET = new DispatchFunction2(1, 24);
    public static final DispatchFunction2 ZERO_VECTOR = new DispatchFunction2(1, 25);
    public static final DispatchFunction2 ZERO_VECTOR_ALT = new DispatchFunction2(1, 26);
    public static final DispatchFunction2 ANIMATE_CONSUMER = new DispatchFunction2(1, 27);
    public static final DispatchFunction2 FILE_TO_CANONICAL_PATH = new DispatchFunction2(1, 28);
    public static final DispatchFunction2 FILE_CHECK = new DispatchFunction2(1, 29);
    public final int kind;

    public DispatchFunction2(int i, int i2) {
        super(i);
        this.kind = i2;
    }

    @Override
    public final Object invoke(Object input) {
        switch (this.kind) {
            // Cases 0 to 6 each cast the input to AdProcessCallback, make exactly one lifecycle
            // call on it and return Unit; an argument of the wrong type fails the cast with
            // ClassCastException.
            case 0:
                AdProcessCallback it = (AdProcessCallback) input;
                Intrinsics.checkNotNullParameter(it, "it");
                it.processClosed();
                input = Unit.INSTANCE;
                break;
            case 1:
                AdProcessCallback it2 = (AdProcessCallback) input;
                Intrinsics.checkNotNullParameter(it2, "it");
                it2.processDestroy();
                input = Unit.INSTANCE;
                break;
            case 2:
                AdProcessCallback it3 = (AdProcessCallback) input;
                Intrinsics.checkNotNullParameter(it3, "it");
                it3.processExpired();
                input = Unit.INSTANCE;
                break;
            case 3:
                AdProcessCallback it4 = (AdProcessCallback) input;
                Intrinsics.checkNotNullParameter(it4, "it");
                it4.processFillAd();
                input = Unit.INSTANCE;
                break;
            case 4:
                AdProcessCallback it5 = (AdProcessCallback) input;
                Intrinsics.checkNotNullParameter(it5, "it");
                it5.processFinished();
                input = Unit.INSTANCE;
                break;
            case 5:
                AdProcessCallback it6 = (AdProcessCallback) input;
                Intrinsics.checkNotNullParameter(it6, "it");
                it6.processLoadSuccess();
                input = Unit.INSTANCE;
                break;
            case 6:
                AdProcessCallback it7 = (AdProcessCallback) input;
                Intrinsics.checkNotNullParameter(it7, "it");
                it7.processShown();
                input = Unit.INSTANCE;
                break;
            // Builds a nested Struct. The inner algorithm object holds name, weight and threshold.
            // The outer object holds that struct, a result (isBroken passed through
            // UtilsKt.convertToInt) and the duration in milliseconds, and is then wrapped as a
            // protobuf value.
            case 7:
                BrokenCreativeAlgorithmResult brokenCreativeAlgorithmResult = (BrokenCreativeAlgorithmResult) input;
                Intrinsics.checkNotNullParameter(brokenCreativeAlgorithmResult, "brokenCreativeAlgorithmResult");
                BrokenCreativeAlgorithmParams algorithmParams = brokenCreativeAlgorithmResult.getAlgorithmParams();
                Struct build = ProtoUtilsKt.putField(ProtoUtilsKt.putField(ProtoUtilsKt.putField(Struct.newBuilder(), "name", algorithmParams.getType().getKey()), "weight", Float.valueOf(algorithmParams.getWeight())), "threshold", Float.valueOf(algorithmParams.getThreshold())).build();
                Intrinsics.checkNotNullExpressionValue(build, "brokenCreativeAlgorithmR\u2026build()\n                }");
                input = ProtoUtilsKt.toProtoValue(ProtoUtilsKt.putField(ProtoUtilsKt.putField(ProtoUtilsKt.putField(Struct.newBuilder(), "algorithm", build), "result", Integer.valueOf(UtilsKt.convertToInt(brokenCreativeAlgorithmResult.isBroken()))), "duration", Long.valueOf(brokenCreativeAlgorithmResult.getDurationMs())));
                break;
            // Cases 8 to 11, 17 and 18 do nothing beyond the cast and the parameter check, then
            // return Unit.
            case 8:
                Intrinsics.checkNotNullParameter((Configuration) input, "it");
                input = Unit.INSTANCE;
                break;
            case 9:
                Intrinsics.checkNotNullParameter((SemanticsConfiguration) input, "$this$$receiver");
                input = Unit.INSTANCE;
                break;
            case 10:
                Intrinsics.checkNotNullParameter((SemanticsConfiguration) input, "$this$semantics");
                input = Unit.INSTANCE;
                break;
            case 11:
                Intrinsics.checkNotNullParameter((View) input, "$this$null");
                input = Unit.INSTANCE;
                break;
            // Unboxing throws NullPointerException on a null input; otherwise the same Boolean
            // object is returned.
            case 12:
                ((Boolean) input).booleanValue();
                break;
            // Ignores its input completely and returns Unit, even for null.
            case 13:
                input = Unit.INSTANCE;
                break;
            // Identity: the input object is returned as is, and kind 21 behaves the same way.
            case 14:
                break;
            // Turns any Number into a Long and drops the fraction: Double 2.9 becomes 2L and
            // Integer 5 becomes 5L.
            case 15:
                input = Long.valueOf(((Number) input).longValue());
                break;
            case 16:
                DrawContentScope scope = (DrawContentScope) input;
                Intrinsics.checkNotNullParameter(scope, "$this$onDrawWithContent");
                scope.drawContent();
                input = Unit.INSTANCE;
                break;
            case 17:
                Intrinsics.checkNotNullParameter((LayoutScope) input, "$this$layout");
                input = Unit.INSTANCE;
                break;
            case 18:
                Intrinsics.checkNotNullParameter((LayoutScope) input, "$this$layout");
                input = Unit.INSTANCE;
                break;
            // Encodes a linear value with the sRGB transfer curve. Subtracting 0.05213270142180095
            // from the power and then dividing by 0.9478672985781991 equals 1.055 times the power
            // minus 0.055. Dividing by 0.07739938080495357 equals multiplying by 12.92. For
            // example, 1.0 gives (1 - 0.0521327) / 0.9478673 = 1.0, while 0.001 is below the
            // threshold and gives about 0.01292.
            case 19:
                double use = ((Number) input).doubleValue();
                double xx = Math.abs(use);
                double divisor;
                if (xx >= 0.0031308049535603718d) {
                    xx = Math.pow(xx, 0.4166666666666667d) - 0.05213270142180095d;
                    divisor = 0.9478672985781991d;
                } else {
                    divisor = 0.07739938080495357d;
                }
                // copySign applies the curve to the magnitude and then restores the sign, so -1.0
                // maps to -1.0.
                input = Double.valueOf(Math.copySign(xx / divisor, use));
                break;
            // Inverse of case 19. Below 0.04045 the magnitude is multiplied by
            // 0.07739938080495357, which is the same as dividing by 12.92. Above it,
            // (0.9478672985781991·|x| + 0.05213270142180095) is raised to 2.4, which equals ((|x|
            // + 0.055) / 1.055)^2.4. For example, 0.5 gives 0.52607^2.4, about 0.214, and the sign
            // is restored.
            case 20:
                double use3 = ((Number) input).doubleValue();
                input = Double.valueOf(Math.copySign(Math.abs(use3) < 0.04045d ? 0.07739938080495357d * Math.abs(use3) : Math.pow(0.9478672985781991d * Math.abs(use3) + 0.05213270142180095d, 2.4d), use3));
                break;
            case 21:
                break;
            // Marks the entity drawn and flushes its renderer only when the renderer reports
            // ready. Otherwise drawn keeps its previous value and nothing is flushed, and Unit is
            // returned either way.
            case 22:
                Intrinsics.checkNotNullParameter((DrawEntity) input, "drawEntity");
                Renderer renderer = ((DrawEntity) input).renderer;
                if (renderer.isReady()) {
                    ((DrawEntity) input).drawn = true;
                    renderer.flush();
                }
                Unit unit16 = Unit.INSTANCE;
                input = unit16;
                break;
            // Splits the long into two floats: the high 32 bits become x and the low 32 bits
            // become y, each reinterpreted bit for bit. This is the inverse of case 24.
            case 23:
                long use4 = ((PackedOffset) input).packed;
                input = new FloatOffset(Float.intBitsToFloat((int) (use4 >> 32)), Float.intBitsToFloat((int) (4294967295L & use4)));
                break;
            case 24:
                FloatOffset offset = (FloatOffset) input;
                Intrinsics.checkNotNullParameter(offset, "it");
                float offsetX = offset.x;
                float offsetY = offset.y;
                // The mask on y is needed because a negative int widens to a long with its top 32
                // bits set, and ORing that would overwrite x. For example, x 1.0f (0x3F800000) and
                // y -1.0f (0xBF800000) pack to 0x3F800000BF800000.
                long packedOffset = (long) Float.floatToIntBits(offsetX) << 32 | Float.floatToIntBits(offsetY) & 4294967295L;
                input = new PackedOffset(packedOffset);
                break;
            // Cases 25 and 26 cast and read the input, but both return a new vector packed from
            // (0, 0) whatever was passed.
            case 25:
                long use6 = ((PackedVector) input).packed;
                long pack = SoftmaxIterator.pack(0, 0);
                input = new PackedVector(pack);
                break;
            case 26:
                long use7 = ((PackedVector) input).packed;
                long pack2 = SoftmaxIterator.pack(0, 0);
                input = new PackedVector(pack2);
                break;
            // Returns AnimationResult.NONE after the receiver check, whatever the scope holds.
            case 27:
                Intrinsics.checkNotNullParameter((AnimateScope) input, "$this$animate");
                AnimationResult animationResult = AnimationResult.NONE;
                input = animationResult;
                break;
            // Resolves the file to its canonical absolute path, so relative or ".." forms of the
            // same file give the same string, and wraps that string in an ErrorHandler.
            case 28:
                File it8 = (File) input;
                Intrinsics.checkNotNullParameter(it8, "it");
                String absolutePath;
                try {
                    absolutePath = it8.getCanonicalFile().getAbsolutePath();
                } catch (IOException e) {
                    // getCanonicalFile may throw the checked IOException, which invoke cannot
                    // declare. sneakyThrow passes it on unchanged, and the throw keyword here only
                    // satisfies the compiler.
                    throw sneakyThrow(e);
                }
                Intrinsics.checkNotNullExpressionValue(absolutePath, "file.canonicalFile.absolutePath");
                input = new ErrorHandler(absolutePath);
                break;
            // Kind 29 and any unknown kind return Boolean.TRUE directly instead of going through
            // the input slot.
            default:
                Intrinsics.checkNotNullParameter((File) input, "it");
                return Boolean.TRUE;
        }
        return input;
    }

    // Rethrows a checked exception without declaring it, the way Kotlin code does.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Erasure makes this cast unchecked at runtime, so the original throwable escapes
        // unchanged and the method never returns. Its RuntimeException return type exists only so
        // callers can write throw.
        throw (T) thrown;
    }
}

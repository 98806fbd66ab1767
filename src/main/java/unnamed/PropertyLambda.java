/*
 * Two-argument lambda whose work is chosen by kind. Kinds 0 to 2 write scaleX, scaleY or color on
 * a GraphicsState and then call update. Kind 3 copies a View's matrix into a caller-supplied
 * Matrix. Any other kind checks a SaveScope and returns null. The four static instances cover
 * kinds 0 to 3 and share arity 2.
 */
package unnamed;

import android.graphics.Matrix;
import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class PropertyLambda extends LambdaBase implements Function2 {

    /**
     * The first constructor argument is the arity given to LambdaBase, and the second is the kind.
     */
    public static final PropertyLambda scaleXSetter = new PropertyLambda(2, 0);
    public static final PropertyLambda scaleYSetter = new PropertyLambda(2, 1);
    public static final PropertyLambda colorSetter = new PropertyLambda(2, 2);
    public static final PropertyLambda viewMatrixCopier = new PropertyLambda(2, 3);
    public final int kind;

    public PropertyLambda(int i, int i2) {
        super(i);
        this.kind = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.kind;
        Unit unit = Unit.INSTANCE;
        switch (i) {
            case 0:
                GraphicsState state = (GraphicsState) obj;
                float floatValue = ((Number) obj2).floatValue();
                Intrinsics.checkNotNullParameter(state, "$this$set");
                state.scaleX = floatValue;
                // update runs after each field write so that the state acts on the new value.
                state.update();
                return unit;
            case 1:
                GraphicsState state2 = (GraphicsState) obj;
                float floatValue2 = ((Number) obj2).floatValue();
                Intrinsics.checkNotNullParameter(state2, "$this$set");
                state2.scaleY = floatValue2;
                state2.update();
                return unit;
            case 2:
                GraphicsState state3 = (GraphicsState) obj;
                int i2 = ((ColorArg) obj2).value;
                Intrinsics.checkNotNullParameter(state3, "$this$set");
                state3.color = i2;
                // colorChanged is set together with color before update, so the change is flagged
                // whenever a color is written.
                state3.colorChanged = true;
                state3.update();
                return unit;
            case 3:
                View view = (View) obj;
                Matrix matrix = (Matrix) obj2;
                Intrinsics.checkNotNullParameter(view, "view");
                Intrinsics.checkNotNullParameter(matrix, "matrix");
                // Copies the view's current matrix values into the given matrix, so the result
                // lands in the caller's own object rather than being returned.
                matrix.set(view.getMatrix());
                return unit;
            default:
                SaveScope scope = (SaveScope) obj;
                ((Number) obj2).longValue();
                Intrinsics.checkNotNullParameter(scope, "$this$Saver");
                SavedEntry entry = SavedEntries.DEFAULT;
                return null;
        }
    }
}

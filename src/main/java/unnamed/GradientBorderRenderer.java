/*
 * Holds a view, gradient, helper, color, border and callback so that a later invoke() makes one
 * static call with them, then returns Unit.
 */
package unnamed;

import android.view.View;

import io.bidmachine.rendering.model.Border;
import io.bidmachine.rendering.model.Gradient;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class GradientBorderRenderer extends LambdaBase implements Function0 {
    public final View view;
    public final Gradient gradient;
    public final io.bidmachine.rendering.internal.v helper;
    public final Integer color;
    public final Border border;
    public final io.bidmachine.rendering.internal.v.a callback;

    public GradientBorderRenderer(View view, Gradient gradient, io.bidmachine.rendering.internal.v helper,
            Integer color, Border border, io.bidmachine.rendering.internal.v.a callback) {
        // Arity 0 matches Function0, since invoke takes no arguments.
        super(0);
        this.view = view;
        this.gradient = gradient;
        this.helper = helper;
        this.color = color;
        this.border = border;
        this.callback = callback;
    }

    @Override
    public final Object invoke() {
        // The arguments go in a different order from the fields. A fixed true sits between the
        // callback and the gradient, so reordering them here changes which parameter receives each
        // value.
        io.bidmachine.rendering.internal.v.a(this.view, this.helper, this.color, this.border, this.callback, true,
                this.gradient);
        return Unit.INSTANCE;
    }
}

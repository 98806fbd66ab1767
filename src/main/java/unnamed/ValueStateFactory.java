/*
 * Creates a StaticValueState holding the given value, with the creation bracketed by composer.R
 * and composer.p; the constructor only passes its function on to ProvidableLocal.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public final class ValueStateFactory extends ProvidableLocal {
    @Override // unnamed.ProvidableLocal
    public final ValueState createResponse(Object value, ci0 composer) {
        composer.R(-1121811719);
        StaticValueState state = new StaticValueState(value);
        composer.p(false);
        return state;
    }

    public ValueStateFactory(Function0<? extends Object> function0) {
        super(function0);
    }
}

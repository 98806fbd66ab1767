package unnamed;

import kotlin.jvm.functions.Function0;

/**
 * A value provided down a composition (a composition local): defaultFactory gives it where none
 * is provided; createResponse wraps a provided value in the state that readers get.
 */
public abstract class ProvidableLocal {
    public final Function0<? extends Object> defaultFactory;

    public ProvidableLocal(Function0<? extends Object> defaultFactory) {
        this.defaultFactory = defaultFactory;
    }

    public abstract ValueState createResponse(Object value, ci0 composer);
}

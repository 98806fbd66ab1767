package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Callbacks for a name and its values, told apart by kind. Kind 5 appends the values to the
 * ResponseHolder in target.
 */
public final class ValuesCallback implements Function2 {
    public final Object target;
    public final int kind;

    public ValuesCallback(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object name, Object values) {
        switch (kind) {
            default:
                ((ResponseHolder) target).setValues((String) name, (Iterable) values);
                return Unit.INSTANCE;
        }
    }
}

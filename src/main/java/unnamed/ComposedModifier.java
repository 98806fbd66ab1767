package unnamed;

import kotlin.jvm.functions.Function3;

/**
 * A modifier element built when it is composed: factory takes (the empty modifier, the composer,
 * the changed flags) and gives the modifier to use.
 */
public class ComposedModifier implements Loader2 {
    public final Function3 factory;

    public ComposedModifier(Function3 factory) {
        this.factory = factory;
    }
}

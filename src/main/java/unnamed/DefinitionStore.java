package unnamed;

import java.util.LinkedHashMap;

/** Definitions kept by size. release() drops one and gives a Result: Unit, or a failure. */
public final class DefinitionStore {
    public final LinkedHashMap<SizeSpec, Object> definitions = new LinkedHashMap<>();

    public Object release(SizeSpec definition) {
        if (definitions.remove(definition) == null) {
            return kotlin.ResultKt.createFailure(new IllegalStateException("No definition for " + definition.width + "x" + definition.height));
        }
        return kotlin.Unit.INSTANCE;
    }
}

/*
 * Rebuilds a modifier chain recursively, keeping its outer-to-inner order and replacing each
 * composed element with whatever its factory returns.
 */
package unnamed;

/** Turns a modifier chain into one without composed elements, building each through the composer. */
public final class ModifierMaterializer {
    private ModifierMaterializer() {
    }

    public static Modifier materialize(Composer composer, Modifier modifier) {
        if (modifier instanceof Modifier.Combined) {
            Modifier.Combined combined = (Modifier.Combined) modifier;
            return materialize(composer, combined.outer).then(materialize(composer, combined.inner));
        }
        if (modifier instanceof ComposedModifier) {
            Object built = ((ComposedModifier) modifier).factory.invoke(ModifierCompanion.INSTANCE, composer, 0);
            // The factory's result may itself hold composed elements, so it is materialized again.
            return materialize(composer, (Modifier) built);
        }
        return modifier;
    }
}

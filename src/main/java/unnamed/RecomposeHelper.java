package unnamed;

/** Composes a layout with a modifier. */
public final class RecomposeHelper {
    private RecomposeHelper() {
    }

    /** Emits the modifier, built through the composer, unless the composer may skip it. */
    public static void applyModifier(Modifier modifier, Composer composer, int changed) {
        if ((changed & 0xb) == 2 && composer.canSkip()) {
            composer.skipToGroupEnd();
            return;
        }
        composer.emit(ModifierMaterializer.materialize(composer, modifier));
    }
}

package unnamed;

/**
 * An ordered chain of elements that decorate a layout. then() joins two chains; the empty
 * modifier is ModifierCompanion.INSTANCE.
 */
public interface Modifier {
    default Modifier then(Modifier other) {
        return other == ModifierCompanion.INSTANCE ? this : new Combined(this, other);
    }

    /** Two chains, outer first. */
    final class Combined implements Modifier {
        public final Modifier outer;
        public final Modifier inner;

        public Combined(Modifier outer, Modifier inner) {
            this.outer = outer;
            this.inner = inner;
        }
    }
}

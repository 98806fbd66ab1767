package unnamed;

/** A modifier element that describes itself to inspection tools. */
public interface ModifierAttribute extends Loader2 {
}

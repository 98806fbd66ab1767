package unnamed;

/** One element of a modifier chain. */
public interface Loader2 extends Modifier {
}

package unnamed;

/** The scope an animate block runs in (a type only). */
public interface AnimateScope {
}

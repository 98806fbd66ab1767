package unnamed;

/** A modifier that provides a modifier local: getKey is the local it provides. */
public interface ModifierLocalProvider {
    SharedCallbackHolder getKey();
}

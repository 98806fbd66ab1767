package unnamed;

import java.util.Set;

/** The component a kind 12 ComponentDispatcher makes: the collected components and the registrar. */
public final class CollectedComponentSet {
    public final Set components;
    public final WrappedTarget registrar;

    public CollectedComponentSet(Set components, WrappedTarget registrar) {
        this.components = components;
        this.registrar = registrar;
    }
}

package unnamed;

/** Makes a component from the components of a container (a component factory). */
public interface wg0 {
    Object h(ComponentContainer container);
}

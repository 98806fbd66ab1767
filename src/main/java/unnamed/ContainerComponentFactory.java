package unnamed;

/** Makes a component from the components of a container (a component factory). */
public interface ContainerComponentFactory {
    Object h(ComponentContainer container);
}

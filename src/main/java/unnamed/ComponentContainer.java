package unnamed;

import java.util.Set;

/** A container of components: f gives every component registered for a type. */
public interface ComponentContainer {
    Set f(ComponentTypeKey type);
}

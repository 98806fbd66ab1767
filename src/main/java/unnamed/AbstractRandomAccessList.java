package unnamed;

import java.util.RandomAccess;

/**
 * An abstract implementation of the [MutableList] interface that can be accessed randomly.
 */
public abstract class AbstractRandomAccessList
        extends AbstractMutableList
        implements RandomAccess, MutableListMarker {
}

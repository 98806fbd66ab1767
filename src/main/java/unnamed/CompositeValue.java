/*
 * Holds an ordered list of ConfigValue children, and a composite with exactly one child stands in
 * for that child's scalar value. getString, getInt and isBoolean delegate to the single child and
 * throw IllegalStateException for zero children or for two or more. Equality and hash code follow
 * the children list, and iteration walks it directly.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;

public final class CompositeValue extends ConfigValue implements Iterable {

    /**
     * Public raw list. Its size alone decides whether the scalar accessors succeed.
     */
    public final ArrayList children = new ArrayList();


    public CompositeValue() {
    }

    @Override
    public final String getString() {
        ArrayList list = children;
        if (list.size() == 1) {
            return ((ConfigValue) list.get(0)).getString();
        }
        throw new IllegalStateException();
    }

    @Override
    public final int getInt() {
        ArrayList list = children;
        if (list.size() == 1) {
            return ((ConfigValue) list.get(0)).getInt();
        }
        throw new IllegalStateException();
    }

    @Override
    public final boolean isBoolean() {
        ArrayList list = children;
        if (list.size() == 1) {
            return ((ConfigValue) list.get(0)).isBoolean();
        }
        throw new IllegalStateException();
    }

    @Override
    public final boolean equals(Object o) {
        return o == this || o instanceof CompositeValue && ((CompositeValue) o).children.equals(children);
    }

    @Override
    public final int hashCode() {
        return children.hashCode();
    }

    @Override
    public final Iterator iterator() {
        return children.iterator();
    }
}

/*
 * Wraps a string-keyed map, and equality, hash and text form all come from that map. A shared
 * instance wraps the empty map.
 */
package unnamed;

import java.util.Map;

public final class Tags {
    public static final Tags EMPTY = new Tags(EmptyMapHolder.INSTANCE);
    public final Map tags;

    public Tags(Map<String, ? extends Object> map) {
        this.tags = map;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Two distinct wrappers are equal when their maps are equal.
        return (obj instanceof Tags) && KotlinChecks.areEqual(this.tags, ((Tags) obj).tags);
    }

    @Override
    public final int hashCode() {
        return this.tags.hashCode();
    }

    @Override
    public final String toString() {
        return StringHelpers.closeWith(new StringBuilder("Tags(tags="), this.tags, ')');
    }
}

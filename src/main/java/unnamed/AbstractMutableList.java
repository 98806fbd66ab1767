/*
 * Base for mutable lists built on Kotlin's AbstractMutableList, with Object elements.
 */
package unnamed;

/** Renamed kotlin.collections.AbstractMutableList. */
public abstract class AbstractMutableList extends kotlin.collections.AbstractMutableList<Object> {
    protected AbstractMutableList() {
    }
}

/*
 * Holds one shared, eagerly created instance of this Objects2 subclass in INSTANCE.
 */
package unnamed;

public final class DefaultInstance
        extends Objects2 {
    public static final DefaultInstance INSTANCE = new DefaultInstance();
}

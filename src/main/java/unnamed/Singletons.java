/*
 * Two separate Singletons instances, each created once during class initialization and shared from
 * then on.
 */
package unnamed;

public final class Singletons extends SingletonBase {

    public static final Singletons first;
    public static final Singletons second;

    static {
        final Singletons singletons = new Singletons();
        first = singletons;

        final Singletons singletons1 = new Singletons();
        second = singletons1;
    }
}

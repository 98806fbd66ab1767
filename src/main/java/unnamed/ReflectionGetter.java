/*
 * Reads a value through the inherited reflective getter, passing both arguments straight to its
 * call.
 */
package unnamed;

public final class ReflectionGetter extends ReflectionAccessor {
    @Override
    public final Object get(Object obj, Object obj2) {
        return getGetter().call(obj, obj2);
    }

    public ReflectionGetter(Object obj, Class cls, String str, String str2, int flags) {
        super(obj, cls, str, str2, flags);
    }
}

package unnamed;

/**
 * Renamed kotlin.jvm.internal.PropertyReference2: a reference to a property with two receivers.
 * Such a reference is never bound, so the receiver argument is not kept.
 */
public abstract class ReflectionAccessor extends kotlin.jvm.internal.PropertyReference2 {
    public ReflectionAccessor(Object receiver, Class owner, String name, String signature, int flags) {
        super(owner, name, signature, flags);
    }
}

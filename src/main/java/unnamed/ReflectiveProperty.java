package unnamed;

/** Renamed kotlin.jvm.internal.PropertyReference0: a property reference bound to its receiver. */
public abstract class ReflectiveProperty extends kotlin.jvm.internal.PropertyReference0 {
    public ReflectiveProperty(Object receiver, Class owner, String name, String signature, int flags) {
        super(receiver, owner, name, signature, flags);
    }
}

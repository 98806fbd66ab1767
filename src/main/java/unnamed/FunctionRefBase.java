/*
 * An abstract base that hands its arity, owner class, name, signature and flags unchanged to the
 * Kotlin superclass.
 */
package unnamed;

/** Renamed kotlin.jvm.internal.FunctionReferenceImpl: an unbound function reference. */
public abstract class FunctionRefBase extends kotlin.jvm.internal.FunctionReferenceImpl {
    public FunctionRefBase(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }
}

package unnamed;

/** The kind of a serial type; TypeConstant holds the fixed ones. */
public abstract class TypeKind {
}

/*
 * Nine TypeKind instances, FIRST through NINTH, created once when the class loads. None adds state
 * of its own, so within this class they differ only by identity.
 */
package unnamed;

public final class TypeConstant extends TypeKind {

    public static final TypeConstant FIRST = new TypeConstant();
    public static final TypeConstant SECOND = new TypeConstant();
    public static final TypeConstant THIRD = new TypeConstant();
    public static final TypeConstant FOURTH = new TypeConstant();
    public static final TypeConstant FIFTH = new TypeConstant();
    public static final TypeConstant SIXTH = new TypeConstant();
    public static final TypeConstant SEVENTH = new TypeConstant();
    public static final TypeConstant EIGHTH = new TypeConstant();
    public static final TypeConstant NINTH = new TypeConstant();
}

package unnamed;

import kotlin.reflect.KClass;
import kotlin.reflect.KType;

/** A Kotlin class and, where it could be resolved, its full type. */
public final class BodyTypeInfo {
    public final KClass type;
    public final KType kotlinType;

    public BodyTypeInfo(KClass type, KType kotlinType) {
        this.type = type;
        this.kotlinType = kotlinType;
    }
}

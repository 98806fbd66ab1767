/*
 * Static pass-throughs to kotlin.jvm.internal.Reflection for building KTypes, plus one
 * ReflectionFactory created once per class load.
 */
package unnamed;

import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.ReflectionFactory;
import kotlin.reflect.KType;
import kotlin.reflect.KTypeProjection;

/** Kotlin's reflection entry points (kotlin.jvm.internal.Reflection). */
public final class ReflectionSupport {
    public static final ReflectionFactory factory = new ReflectionFactory();

    private ReflectionSupport() {
    }

    public static KType typeOf(Class type) {
        return Reflection.typeOf(type);
    }

    /**
     * Gives the KType of a generic class with its single type argument given as a projection.
     */
    public static KType typeOf(Class type, KTypeProjection argument) {
        return Reflection.typeOf(type, argument);
    }
}

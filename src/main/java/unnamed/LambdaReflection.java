package unnamed;

import kotlin.jvm.internal.ReflectionFactory;

/** Renamed kotlin.jvm.internal.Reflection: holds the factory that renders lambdas as text. */
public final class LambdaReflection {
    public static final ReflectionFactory factory = new ReflectionFactory();

    private LambdaReflection() {
    }
}

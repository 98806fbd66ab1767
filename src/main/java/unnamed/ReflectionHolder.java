package unnamed;

import kotlin.jvm.internal.ReflectionFactory;

/** The Kotlin reflection factory that generated equals methods compare classes with. */
public final class ReflectionHolder {
    public static final ReflectionFactory factory = new ReflectionFactory();

    private ReflectionHolder() {
    }
}

/*
 * Gives Java code Kotlin's PUBLICATION thread-safety mode as a static constant; never
 * instantiated.
 */
package unnamed;

import kotlin.LazyThreadSafetyMode;

/** Renamed kotlin.LazyThreadSafetyMode. */
public final class LazyMode {
    public static final LazyThreadSafetyMode PUBLICATION = LazyThreadSafetyMode.PUBLICATION;

    private LazyMode() {
    }
}

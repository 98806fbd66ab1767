package unnamed;

import kotlin.jvm.functions.Function0;

/**
 * Receives each target of a chain walk with its distance (-1 when none), a flag, and the action
 * that walks on; it decides when to run that action.
 */
public interface ResultCollector {
    void accept(Object target, float distance, boolean flag, Function0 next);
}

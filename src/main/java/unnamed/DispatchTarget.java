package unnamed;

/**
 * Marks the multi-kind dispatchers that callbacks are routed through.
 */
public interface DispatchTarget {
}

package unnamed;

/**
 * Declares nothing itself; all state and behavior come from ModelBase.
 */
public final class DefaultStore
        extends ModelBase {
}

package unnamed;

/**
 * Declares nothing itself; all state and behavior come from ViewModel.
 */
public final class DefaultStore
        extends androidx.lifecycle.ViewModel {
}

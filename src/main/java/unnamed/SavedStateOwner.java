package unnamed;

/** Owns a saved-state registry (ComponentOwner). */
public interface SavedStateOwner {
    ViewModelHost getSavedStateRegistry();
}

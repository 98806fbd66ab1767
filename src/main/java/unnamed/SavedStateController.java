package unnamed;

/** Creates and holds the saved-state registry of one owner. */
public final class SavedStateController {
    public final SavedStateOwner owner;
    public final ViewModelHost registry = new ViewModelHost();

    public SavedStateController(SavedStateOwner owner) {
        this.owner = owner;
    }
}

package unnamed;

/** The saved entry a Saver starts from. */
public final class SavedEntries {
    public static final SavedEntry DEFAULT = new SavedEntry();

    private SavedEntries() {
    }
}

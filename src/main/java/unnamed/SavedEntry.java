package unnamed;

/** One saved value of a Saver. */
public class SavedEntry {
}

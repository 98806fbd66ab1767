package unnamed;

/** One entry of an EntryGroup. */
public class GroupEntry {
}

/*
 * Pairs one entry taken from a group with a separate index and a label.
 */
package unnamed;

public final class IndexedEntry {

    public final GroupEntry entry;
    public final int index;
    public final String label;

    public IndexedEntry(EntryGroup schemeData, int index, int formatIndex, String label) {
        // The group lookup uses index, but the stored index is formatIndex, so the two can differ.
        this.entry = (GroupEntry) schemeData.entries.get(index);
        this.index = formatIndex;
        this.label = label;
    }
}

package unnamed;

/**
 * The callback a MultiModeHolder of index 4 or 5 keeps with its SparseArray of entries. Nothing in
 * the project calls its members, so it declares none.
 */
public interface EntryCallback {
}

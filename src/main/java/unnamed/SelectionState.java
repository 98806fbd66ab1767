/*
 * Selection holder whose start and enabled flag are fixed at construction, while position can be
 * updated later.
 */
package unnamed;

public final class SelectionState {
    public final boolean enabled;
    public int position;
    public final int start;

    public SelectionState(int start, boolean enabled, int position) {
        this.start = start;
        this.enabled = enabled;
        this.position = position;
    }
}

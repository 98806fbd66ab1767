/*
 * Identifies one generation of a unit of work by spec id and generation number, with value
 * equality so equal pairs match as map or set keys.
 */
package unnamed;

import java.util.Objects;

/** Names one generation of a unit of work. */
public final class WorkId {
    public final String workSpecId;
    public final int generation;

    public WorkId(String workSpecId, int generation) {
        this.workSpecId = workSpecId;
        this.generation = generation;
    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof WorkId)) {
            return false;
        }
        WorkId other = (WorkId) obj;
        // Objects.equals lets a null workSpecId equal only another null one.
        return generation == other.generation && Objects.equals(workSpecId, other.workSpecId);
    }

    @Override
    public int hashCode() {
        return Objects.hash(workSpecId, generation);
    }
}

package unnamed;

/**
 * A named phase of a Pipeline. Each instance is a phase of its own, whatever its name; the int
 * that the callers pass with the name is not read.
 */
public final class PipelinePhase {
    public final String name;

    public PipelinePhase(String name, int unused) {
        this.name = name;
    }

    @Override
    public String toString() {
        return "Phase('" + name + "')";
    }
}

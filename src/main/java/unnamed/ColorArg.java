package unnamed;

/** A color passed as a lambda argument: its ARGB value. */
public final class ColorArg {
    public final int value;

    public ColorArg(int value) {
        this.value = value;
    }
}

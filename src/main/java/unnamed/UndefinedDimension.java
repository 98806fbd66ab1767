package unnamed;

/** The side of a size that is left open: the image's own size is used on it (see TargetSize). */
public final class UndefinedDimension {
    public static final UndefinedDimension INSTANCE = new UndefinedDimension();

    private UndefinedDimension() {
    }

    @Override
    public String toString() {
        return "Undefined";
    }
}

package unnamed;

/** Operations on the primitive array builders that ArrayBuilderSerializer fills. */
public final class ArrayBuilders {
    private ArrayBuilders() {
    }

    /** Room for one more element. */
    public static void ensureCapacityDefault(LongArrayBuilder builder) {
        builder.ensureCapacity(builder.position + 1);
    }

    /** The array that builder holds. */
    public static Object build(Object builder) {
        return ((LongArrayBuilder) builder).build();
    }
}

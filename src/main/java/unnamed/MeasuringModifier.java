package unnamed;

/** A modifier that measures the content it wraps and chooses its own size. */
public interface MeasuringModifier {
    MeasureOutcome measure(LayoutDensity measureScope, MeasureTarget measurable, long constraints);
}

package unnamed;

/** The measured place of one widget of a ChainRun. */
public final class MeasureResult {
}

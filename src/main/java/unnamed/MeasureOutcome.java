package unnamed;

/** What a measurement gives: the size chosen and how the children are placed. */
public interface MeasureOutcome {
    int getWidth();

    int getHeight();
}

package unnamed;

/** A time bar that can end a scrub; canceled tells whether the new position is dropped. */
public interface ScrubbableView {
    void finishScrubbing(boolean canceled);
}

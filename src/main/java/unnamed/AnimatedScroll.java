package unnamed;

/** A scroll animation that ScrollAnimationStep advances one frame at a time. */
public interface AnimatedScroll {
    boolean isDone();

    void advance(long frameTimeNanos, float initialVelocity);
}

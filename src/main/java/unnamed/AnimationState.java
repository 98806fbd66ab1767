package unnamed;

/** The state an animation ended in, as AnimationResult reports it. */
public class AnimationState {
}

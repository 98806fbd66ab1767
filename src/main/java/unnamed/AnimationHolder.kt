package unnamed

/** The three animated values of a fade-in (FadeAnimationLambda): fade, reveal and settle. */
class AnimationHolder {
    @JvmField val fadeAnim = AnimatedFloat(0f)
    @JvmField val revealAnim = AnimatedFloat(0f)
    @JvmField val settleAnim = AnimatedFloat(0f)
}

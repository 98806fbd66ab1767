/*
 * Animates one of the holder's three animations to a target value chosen by caseId: ids 0 to 2
 * drive fadeAnim, revealAnim or settleAnim up to 1.0, and any other id returns fadeAnim to 0.0.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

class FadeAnimationLambda(
    private val holder: AnimationHolder,
    private val caseId: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val anim = holder

        when (caseId) {
            0 -> anim.fadeAnim.animateTo(1.0f, AnimationSpecs.tween(75, Easings.standard, 2))
            1 -> anim.revealAnim.animateTo(1.0f, AnimationSpecs.tween(225, AnimationSpecs.defaultEasing, 2))
            2 -> anim.settleAnim.animateTo(1.0f, AnimationSpecs.tween(225, Easings.standard, 2))
            else -> anim.fadeAnim.animateTo(0.0f, AnimationSpecs.tween(150, Easings.standard, 2))
        }
    }
}

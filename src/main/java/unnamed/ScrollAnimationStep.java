/*
 * Works as a per-frame callback. It receives a frame time as a Number and advances the node with
 * the fixed initial velocity until the node reports done.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ScrollAnimationStep extends LambdaBase implements Function1 {
    public final AnimatedScroll node;
    public final float initialVelocity;

    public ScrollAnimationStep(AnimatedScroll node, float initialVelocity) {
        super(1);
        this.node = node;
        this.initialVelocity = initialVelocity;
    }

    @Override
    public final Object invoke(Object value) {
        long frameTime = ((Number)value).longValue();
        // Frames that arrive after isDone are ignored.
        if(!this.node.isDone()) {
            this.node.advance(frameTime, this.initialVelocity);
        }
        return Unit.INSTANCE;
    }
}

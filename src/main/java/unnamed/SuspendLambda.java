/*
 * Base class for suspend lambdas that reports the arity given at construction. While no completion
 * continuation is set, it renders itself through the lambda reflection factory instead of using
 * the continuation's toString.
 */
package unnamed;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;

public abstract class SuspendLambda extends BaseContinuation implements ArityFunction {
    private final int arity;

    public SuspendLambda(int n, Continuation continuation) {
        super(continuation);
        this.arity = n;
    }

    @Override
    public int getArity() {
        return this.arity;
    }

    @Override
    @NotNull
    public String toString() {
        if (getCompletion() != null) {
            return super.toString();
        }
        String string = LambdaReflection.factory.renderLambdaToString(this);
        Intrinsics.checkNotNullExpressionValue(string, "renderLambdaToString(...)");
        return string;
    }
}

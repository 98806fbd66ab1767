package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function3;

/** The press handler of a gesture that reacts to no press: a suspend lambda that returns at once. */
public final class EmptyPressHandler extends SuspendLambda implements Function3<Object, Object, Object, Object> {
    public EmptyPressHandler(int arity, Continuation completion) {
        super(arity, completion);
    }

    @Override
    public Object invoke(Object scope, Object offset, Object completion) {
        return new EmptyPressHandler(3, (Continuation) completion).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public Object invokeSuspend(Object result) {
        return Unit.INSTANCE;
    }
}

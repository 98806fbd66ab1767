/*
 * Wraps a coroutine context together with a throwable and forwards get, fold, minusKey and plus
 * unchanged to the wrapped context. The stored exception takes no part in those calls. minusKey
 * and plus return whatever the delegate returns, not a new wrapper.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;

public final class ExceptionCoroutineContext implements CoroutineContext {
    public final CoroutineContext delegate;
    public final Throwable exception;

    public ExceptionCoroutineContext(CoroutineContext coroutineContext, Throwable th) {
        this.delegate = coroutineContext;
        this.exception = th;
    }

    @Override
    public final CoroutineContext.Element get(CoroutineContext.Key coroutineContextKey) {
        return this.delegate.get(coroutineContextKey);
    }

    @Override
    public final Object fold(Object r, Function2 function2) {
        return this.delegate.fold(r, function2);
    }

    @Override
    public final CoroutineContext minusKey(CoroutineContext.Key coroutineContextKey) {
        return this.delegate.minusKey(coroutineContextKey);
    }

    @Override
    public final CoroutineContext plus(CoroutineContext coroutineContext) {
        return this.delegate.plus(coroutineContext);
    }
}

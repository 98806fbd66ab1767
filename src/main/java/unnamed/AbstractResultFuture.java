package unnamed;

import com.google.common.util.concurrent.AbstractFuture;

/** A future completed from outside, with a value or a failure. */
public abstract class AbstractResultFuture<V> extends AbstractFuture<V> {
    public boolean complete(V value) {
        return set(value);
    }

    public boolean completeExceptionally(Throwable throwable) {
        return setException(throwable);
    }
}

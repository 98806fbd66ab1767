package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.flow.AbstractFlow;
import kotlinx.coroutines.flow.FlowCollector;

/**
 * A cold flow built from a suspend block, as kotlinx's flow { } builder makes: each collection
 * runs the block with the collector as its receiver.
 */
public final class LambdaFlow<T> extends AbstractFlow<T> {
    public final Function2 block;

    public LambdaFlow(Function2 block) {
        this.block = block;
    }

    @Override
    public Object collectSafely(FlowCollector<? super T> collector, Continuation<? super kotlin.Unit> continuation) {
        return this.block.invoke(collector, continuation);
    }
}

/*
 * Exposes FlowCollector.emit as a three-argument function. invoke casts its first argument to the
 * collector, passes the value and continuation on, and returns emit's own result.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function3;

import kotlinx.coroutines.flow.FlowCollector;

public final class FlowCollectorEmitAdapter extends FunctionRefBase implements Function3 {

    /**
     * The shared instance gives the base arity 3, the owner class, the method name and emit's JVM
     * signature.
     */
    public static final FlowCollectorEmitAdapter INSTANCE = new FlowCollectorEmitAdapter(3, FlowCollector.class, "emit",
            "emit(Ljava/lang/Object;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", 0);

    public FlowCollectorEmitAdapter(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }

    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object collector, Object value, Object continuation) {
        return ((FlowCollector) collector).emit(value, (Continuation) continuation);
    }
}

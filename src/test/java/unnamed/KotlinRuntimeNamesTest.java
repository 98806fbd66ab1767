/*
 * Runs suspend lambdas, a flow collector and a hand-written continuation frame from Java inside
 * kotlinx.coroutines runBlocking. The private runBlocking adapts a one-argument function of the
 * continuation into the two-argument block runBlocking expects, dropping the scope, so each test
 * can call a suspend entry point with the coroutine's own continuation. The last test's
 * YieldingOwner is a two-step state machine that really suspends, proving that resumption reaches
 * its second step.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Ref;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.YieldKt;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.FlowKt;

import org.junit.Test;

/** The renamed Kotlin runtime classes run suspend lambdas, collectors and Java frames for real. */
@SuppressWarnings({"rawtypes", "unchecked"})
public class KotlinRuntimeNamesTest {

    /** Runs body(continuation) as a coroutine in runBlocking and returns what it delivers. */
    private static Object runBlocking(Function1 body) throws InterruptedException {
        // A COROUTINE_SUSPENDED return is treated as a suspension, and the result is then
        // delivered later through the continuation.
        return BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (Function2) (scope, continuation) -> body.invoke(continuation));
    }

    @Test
    public void suspendLambdaDeliversTheHandlersValue() throws Exception {
        SuspendLambdaWrapper lambda = new SuspendLambdaWrapper();
        BooleanUpdateHandler handler = () -> "updated";
        // The continuation comes last, after the handler and the Boolean.TRUE flag, and the
        // lambda's result is the handler's value.
        Object value = runBlocking(continuation -> lambda.invoke(handler, Boolean.TRUE, (Continuation) continuation));
        assertEquals("updated", value);
    }

    @Test
    public void flowCollectorEmitsTheRunningSum() throws Exception {
        List<Object> received = new ArrayList<>();
        FlowCollector downstream = (value, continuation) -> {
            received.add(value);
            return Unit.INSTANCE;
        };
        Ref.ObjectRef sum = new Ref.ObjectRef();
        // The running sum lives in a shared ObjectRef starting at 0, which the collector updates
        // on each value.
        sum.element = 0;
        // The accumulator returns its sum directly without touching the continuation, so it never
        // suspends.
        AccumulatorFunction add = (accumulator, value, continuation) -> (Integer) accumulator + (Integer) value;
        SwitchingFlowCollector collector = new SwitchingFlowCollector(sum, add, downstream);
        runBlocking(continuation -> FlowKt.flowOf(1, 2, 3).collect(collector, (Continuation) continuation));
        // 1, 2, 3 fold into 1, then 1+2=3, then 3+3=6; each sum is emitted downstream and the last
        // one stays in the ref.
        assertEquals(Arrays.asList(1, 3, 6), received);
        assertEquals(6, sum.element);
    }

    /** A Java state machine that suspends once (yield) and resumes through its OwnerContinuation. */
    static final class YieldingOwner implements ContinuationOwner {
        boolean resumedByFrame;

        @Override
        public Object run(Continuation continuation) {
            OwnerContinuation frame;
            // A frame whose label carries the sign bit is reused with that bit cleared; any other
            // continuation gets a new OwnerContinuation wrapping it.
            if (continuation instanceof OwnerContinuation && (((OwnerContinuation) continuation).label & Integer.MIN_VALUE) != 0) {
                frame = (OwnerContinuation) continuation;
                frame.label -= Integer.MIN_VALUE;
            } else {
                frame = new OwnerContinuation(this, continuation);
            }
            switch (frame.label) {
                case 0:
                    // The label is advanced before suspending so that the resumed frame enters
                    // case 1.
                    frame.label = 1;
                    // yield suspends inside runBlocking's event loop, so the frame is resumed
                    // later; had it not suspended, case 1 would be skipped and resumedByFrame
                    // would stay false.
                    if (YieldKt.yield(frame) == CoroutineState.COROUTINE_SUSPENDED) {
                        return CoroutineState.COROUTINE_SUSPENDED;
                    }
                    break;
                case 1:
                    // Rethrows if the resume carried a failure instead of a value.
                    ResultKt.throwOnFailure(frame.result);
                    resumedByFrame = true;
                    break;
                default:
                    throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
            }
            return "owner's value";
        }
    }

    @Test
    public void javaFrameResumesItsOwnerAndReturnsTheOwnersValue() throws Exception {
        YieldingOwner owner = new YieldingOwner();
        Object value = runBlocking(continuation -> owner.run((Continuation) continuation));
        assertEquals("owner's value", value);
        // Both steps return the same value, so only this flag proves the value came from the
        // resumed frame.
        assertTrue(owner.resumedByFrame);
    }
}

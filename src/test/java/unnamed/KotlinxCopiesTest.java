/*
 * Checks the program's coroutine and persistent-collection internals against real kotlinx
 * machinery. It covers the cancellation cause an await continuation reports, a length-limited
 * channel writer, entry iteration with write-through setValue over a persistent-map builder, and a
 * collector that pairs each item with the next value from another channel. runBlocking is the same
 * one-argument adapter as in KotlinRuntimeNamesTest. The delegate continuation in the first test
 * ignores every resume and exists only to satisfy the constructor.
 */
package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.nio.channels.Channels;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.JobKt;
import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.channels.Channel;
import kotlinx.coroutines.channels.ChannelKt;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.internal.AbortFlowException;

import org.junit.Test;

/** The copied kotlinx and stdlib pieces of the KT group do their jobs on the real machinery. */
@SuppressWarnings({"rawtypes", "unchecked"})
public class KotlinxCopiesTest {

    private static Object runBlocking(Function1 body) throws InterruptedException {
        return BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (Function2) (scope, continuation) -> body.invoke(continuation));
    }

    @Test
    public void awaitContinuationTakesTheFinishingJobsRootCauseElseTheParents() {
        Continuation delegate = new Continuation() {
            @Override
            public CoroutineContext getContext() {
                return EmptyCoroutineContext.INSTANCE;
            }

            @Override
            public void resumeWith(Object result) {
            }
        };
        Job parent = JobKt.Job(null);
        // The parent is cancelled so that it has a cancellation exception to fall back on.
        parent.cancel(null);
        AdLoadJob active = new AdLoadJob(true);
        // An active job has no root cause yet, so the parent's cancellation exception is returned.
        assertSame(parent.getCancellationException(), new AwaitContinuation(active, delegate).getContinuationCancellationCause(parent));

        AdLoadJob cancelling = new AdLoadJob(true);
        IllegalStateException cause = new IllegalStateException("load failed");
        // Cancelling with a cause gives the job that exception as its root cause, which then wins
        // over the parent's.
        cancelling.cancelCoroutine(cause);
        assertSame(cause, new AwaitContinuation(cancelling, delegate).getContinuationCancellationCause(parent));
    }

    @Test
    public void channelWriteStopsAtTheLengthAndLeavesTheRestUnread() {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        LongHolder written = new LongHolder();
        // The limit is 10 bytes: the first buffer writes all 6, the second only 10−6=4 (bytes 7 to
        // 10), so 2 of its bytes stay unread and the counter ends at 10.
        ChannelWriteFunction write = new ChannelWriteFunction(10L, written, Channels.newChannel(out));
        write.invoke(ByteBuffer.wrap(new byte[] {1, 2, 3, 4, 5, 6}));
        ByteBuffer second = ByteBuffer.wrap(new byte[] {7, 8, 9, 10, 11, 12});
        write.invoke(second);
        assertArrayEquals(new byte[] {1, 2, 3, 4, 5, 6, 7, 8, 9, 10}, out.toByteArray());
        assertEquals(10L, written.value);
        assertEquals(2, second.remaining());
    }

    @Test
    public void settingAnEntryDuringIterationWritesThroughAndTheWalkGoesOn() {
        MapBuilder builder = new MapBuilder(PersistentHashMap.EMPTY.put("a", 1).put("b", 2).put("c", 3));
        EntriesIterator entries = new EntriesIterator(builder);
        List<Object> seen = new ArrayList<>();
        Map.Entry first = (Map.Entry) entries.next();
        seen.add(first.getKey());
        // setValue returns the old value, as Map.Entry requires, and writes 10 through to the
        // builder.
        assertEquals(first.getValue(), first.setValue(10));
        // The walk goes on after the write, and all three keys are still visited.
        while (entries.hasNext()) {
            seen.add(((Map.Entry) entries.next()).getKey());
        }
        // Keys are sorted because hash order need not match insertion order.
        seen.sort(null);
        assertEquals(Arrays.asList("a", "b", "c"), seen);
        assertEquals(10, builder.root.get(first.getKey()));
    }

    @Test
    public void settingEachOfSixEntriesDuringIterationVisitsThemAll() {
        PersistentHashMap map = PersistentHashMap.EMPTY;
        // Six entries, each overwritten as it is visited, check that repeated writes during the
        // walk neither stop it nor skip a key.
        for (int i = 0; i < 6; i++) {
            map = map.put("k" + i, i);
        }
        EntriesIterator entries = new EntriesIterator(new MapBuilder(map));
        List<Object> seen = new ArrayList<>();
        while (entries.hasNext()) {
            Map.Entry entry = (Map.Entry) entries.next();
            seen.add(entry.getKey());
            entry.setValue(-1);
        }
        seen.sort(null);
        assertEquals(Arrays.asList("k0", "k1", "k2", "k3", "k4", "k5"), seen);
    }

    @Test
    public void zipCollectorPairsEachItemWithTheOtherFlowsNextValue() throws Exception {
        List<Object> received = new ArrayList<>();
        FlowCollector downstream = (value, continuation) -> {
            received.add(value);
            return Unit.INSTANCE;
        };
        Function3 join = (item, other, continuation) -> item + "" + other;
        // An unlimited channel lets send complete without a receiver waiting.
        Channel other = ChannelKt.Channel(Channel.UNLIMITED, BufferOverflow.SUSPEND, null);
        runBlocking(continuation -> {
            CoroutineContext context = ((Continuation) continuation).getContext();
            ContextualCollector collector = new ContextualCollector(context, FlowInternals.threadContextElements(context), other, downstream, join, JobKt.Job(null));
            // Sending "x" first means emit finds a value ready and pairs it with 1 to give "1x".
            other.send("x", (Continuation) continuation);
            collector.emit(1, (Continuation) continuation);
            return Unit.INSTANCE;
        });
        assertEquals(Arrays.asList("1x"), received);

        // Once the other channel is closed and empty, emit has nothing to pair with and aborts the
        // flow with AbortFlowException.
        other.close(null);
        assertThrows(AbortFlowException.class, () -> runBlocking(continuation -> {
            CoroutineContext context = ((Continuation) continuation).getContext();
            return new ContextualCollector(context, FlowInternals.threadContextElements(context), other, downstream, join, JobKt.Job(null)).emit(2, (Continuation) continuation);
        }));
    }
}

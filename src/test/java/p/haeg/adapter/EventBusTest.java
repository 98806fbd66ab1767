/*
 * Checks EventBus delivery: a post reaches only the collectors registered for its own event type,
 * and a collector removed with unregister gets no later posts. Each post waits on the callback
 * that post takes, so the list checks run after delivery instead of racing the bus's coroutine
 * scope.
 */
package p.haeg.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import org.junit.Test;

public class EventBusTest {

    /**
     * Blocks until the bus runs the callback given with the post, failing the test if that takes
     * over 5 seconds; the assertions after each call rely on this instead of sleeping.
     */
    private static void postAndWait(EventBus bus, AdEventType event, Object data) throws InterruptedException {
        CountDownLatch delivered = new CountDownLatch(1);
        bus.post(event, data, () -> {
            delivered.countDown();
            return Unit.INSTANCE;
        });
        assertTrue(delivered.await(5, TimeUnit.SECONDS));
    }

    @Test
    public void postReachesCollectorsOfItsTypeOnlyAndNothingAfterUnregister() throws Exception {
        EventBus bus = new EventBus(ScopeProvider.INSTANCE.getNewScope());
        List<Object> clicks = new CopyOnWriteArrayList<>();
        List<Object> closes = new CopyOnWriteArrayList<>();
        // Held in a variable so the very same function instance can be handed to unregister later.
        Function1<Object, Unit> onClick = data -> {
            clicks.add(data);
            return Unit.INSTANCE;
        };
        bus.collect(AdEventType.ON_AD_CLICKED, onClick);
        bus.collect(AdEventType.ON_AD_CLOSED, data -> {
            closes.add(data);
            return Unit.INSTANCE;
        });

        postAndWait(bus, AdEventType.ON_AD_CLICKED, "x");
        assertEquals(List.of("x"), clicks);
        assertEquals(List.of(), closes);

        // Only the click collector is removed, so "y" is never added and clicks stays ["x"].
        bus.unregister(AdEventType.ON_AD_CLICKED, onClick);
        postAndWait(bus, AdEventType.ON_AD_CLICKED, "y");
        assertEquals(List.of("x"), clicks);
        bus.releaseResources();
    }
}

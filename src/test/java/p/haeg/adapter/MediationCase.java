/*
 * Base for Robolectric mediation cases. setUp starts the engine against a config server and builds
 * a fresh Activity, and tearDown stops that server. publisher and busEvents are concurrent
 * collections, so callback and collector threads can write while the test thread reads. The static
 * await is also used by other test classes to wait on asynchronous delivery.
 */
package p.haeg.adapter;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;

/** One mediation case: the engine started on the served configs, an activity, what the publisher and the bus heard. */
abstract class MediationCase {
    final List<String> publisher = new CopyOnWriteArrayList<>();
    final Map<AdEventType, Object> busEvents = new ConcurrentHashMap<>();
    Activity activity;
    private AdQualityConfigServer server;

    @Before
    public void setUp() throws Exception {
        server = EngineStart.initialized();
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @After
    public void tearDown() {
        EngineStart.stop(server);
    }

    /**
     * Polls at most 500 times. Each pass idles the main looper and then sleeps 10 ms, so the wait
     * is about five seconds. The last check runs outside the loop, so a condition that never held
     * fails the test with "timed out".
     */
    static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue("timed out", done.getAsBoolean());
    }
}

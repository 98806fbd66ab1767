/*
 * Checks that a full-screen ad tracker reports the ad's activity only when its configured format
 * is full-screen and a listed activity comes to the front. The engine and foreground tracking
 * start before any activity is built, so the later resumes are observed. The tracker is configured
 * twice with AdActivity's class name, first as a banner and then as an interstitial, while
 * Robolectric drives activities. The callback stores what it gets in an AtomicReference, which
 * waitFor polls because the report can arrive later.
 */
package p.haeg.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.app.Activity;
import android.app.Application;
import com.mibefen.sdk.engine.MibeFen;
import com.mibefen.sdk.engine.adformat.AdFormat;
import com.mibefen.sdk.engine.lifecycle.ForegroundActivityManager;
import java.util.Collections;
import java.util.concurrent.atomic.AtomicReference;
import kotlin.Unit;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A full-screen ad's activity found as it comes to the front, through the engine's event bus. */
@RunWith(RobolectricTestRunner.class)
public class FullScreenTrackingTest {
    /** The activity an ad network shows its interstitial in. */
    public static class AdActivity extends Activity {
    }

    private static Object waitFor(AtomicReference<Object> value) throws InterruptedException {
        // Polls up to 100 times at 50 ms each, so about five seconds at most, and returns null if
        // nothing came, letting the caller's assertion fail instead of hanging.
        for (int i = 0; i < 100 && value.get() == null; i++) Thread.sleep(50);
        return value.get();
    }

    @Test
    public void theAdsActivityIsReportedWhenItComesToTheFront() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        MibeFen.initialize(app);
        ForegroundActivityManager.INSTANCE.startTracking();
        AtomicReference<Object> shown = new AtomicReference<>();
        FullScreenAdTracker tracker = new FullScreenAdTracker();

        // A banner isn't full-screen: nothing is tracked.
        tracker.configure(AdFormat.BANNER, Collections.singletonList(AdActivity.class.getName()), ad -> {
            shown.set(ad);
            return Unit.INSTANCE;
        });
        tracker.onAdViewDisplayed(null);
        Robolectric.buildActivity(AdActivity.class).setup();
        // The fixed 200 ms pause gives a late report time to land, so the null check means no
        // report was made, not just a slow one.
        Thread.sleep(200);
        assertNull(shown.get());

        // An interstitial whose activity isn't up yet: it is reported once it resumes.
        tracker.configure(AdFormat.INTERSTITIAL, Collections.singletonList(AdActivity.class.getName()), ad -> {
            shown.set(ad);
            return Unit.INSTANCE;
        });
        // A plain Activity is in front when onAdViewDisplayed runs; it is not in the configured
        // list, so the check right after still finds null.
        Robolectric.buildActivity(Activity.class).setup();
        tracker.onAdViewDisplayed(null);
        assertNull(shown.get());
        Activity adActivity = Robolectric.buildActivity(AdActivity.class).setup().get();
        // assertSame requires the very AdActivity instance, and the foreground manager must agree
        // that it is in front.
        assertSame(adActivity, waitFor(shown));
        assertEquals(adActivity, ForegroundActivityManager.INSTANCE.getForegroundActivity());
        tracker.release();
    }
}

package p.haeg.adapter;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.ads.rewarded.RewardedAd;
import com.mibefen.sdk.engine.adformat.AdFormat;
import com.mibefen.sdk.engine.mediators.gam.rewarded.AHGamRewardedAd;

import java.time.Duration;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * A Moloco-served Ad Manager rewarded ad, loaded and shown through the public wrapper: the show
 * starts Moloco's activity, and the SDK's features act on that activity (its own time limit of 45 s,
 * Moloco's threshold of 3 clicks) once the dashboard's rewarded switch has turned them on.
 */
@RunWith(RobolectricTestRunner.class)
public class ShownAdTest {
    private final List<String> publisher = new CopyOnWriteArrayList<>();
    private final Map<AdEventType, Object> bus = new ConcurrentHashMap<>();
    private AdQualityConfigServer server;
    private Activity host;

    @Before
    public void setUp() throws Exception {
        server = EngineStart.initialized(EngineJoinTest.configs(sdk -> {
            sdk.getJSONObject("timeLimits").getJSONObject("rewarded").put("moloco", 45);
            return EngineJoinTest.withMoloco(sdk);
        }));
        DashboardViewTest.rewardedTimeLimitSwitch(DashboardViewTest.dashboardSections()).performClick();
        host = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @After
    public void tearDown() {
        SdkController.INSTANCE.setFormatEnabled(AdFormat.REWARDED, false);
        EngineStart.stop(server);
    }

    /** Loads and shows the ad; returns its activity, up. */
    private Activity shown(String creativeId) throws Exception {
        AHGamRewardedAd ad = EngineJoinTest.load(host, EngineJoinTest.vast("https://fine.example/offer"), creativeId,
                new RewardedAd[1], publisher, bus);
        ad.show(host, item -> publisher.add("reward"));
        Activity activity = EngineJoinTest.adActivity();
        MediationCase.await(() -> publisher.contains("showed"));
        return activity;
    }

    @Test
    public void aShownRewardedAdIsClosedByItsTimeLimit() throws Exception {
        Activity activity = shown("m-3");
        // Moloco's adapter heard of the ad's activity and handed it to its player muter.
        MediationCase.await(() -> bus.get(AdEventType.ON_AD_PLAYER_DATA_READY) == activity);
        // The clock runs in 1 s steps (the countdown is posted to the main looper from the bus's
        // thread, within a step) until the activity is closed: at its limit of 45 s, not before.
        long shownAt = SystemClock.uptimeMillis();
        while (!activity.isFinishing() && SystemClock.uptimeMillis() - shownAt < 60_000) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            Thread.sleep(10);
        }
        long seconds = (SystemClock.uptimeMillis() - shownAt) / 1000;
        assertTrue(seconds + " s", seconds == 45 || seconds == 46);
        MediationCase.await(() -> publisher.contains("dismissed") && bus.containsKey(AdEventType.ON_FULLSCREEN_AD_EXCEEDED_LIMIT_DURATION));
    }

    @Test
    public void clicksOnAShownAdsActivityReachItsClickThreshold() throws Exception {
        Activity activity = shown("m-4");
        View content = ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        content.performClick();
        content.performClick();
        MediationCase.await(() -> EngineJoinTest.ltvClicks("m-4") == 2);
        assertFalse(bus.containsKey(AdEventType.ON_FULLSCREEN_AD_EXCEEDED_CLICK_THRESHOLD));

        content.performClick();
        MediationCase.await(() -> bus.containsKey(AdEventType.ON_FULLSCREEN_AD_EXCEEDED_CLICK_THRESHOLD)
                && activity.isFinishing());
    }
}

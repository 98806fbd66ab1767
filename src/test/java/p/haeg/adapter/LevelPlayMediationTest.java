/*
 * Drives LevelPlay interstitial and rewarded ads through the SDK's mediators and checks two
 * things: what the publisher's own listener hears, and what the mediator posts on its event bus.
 * Each case builds a mediator from MediationParams that wrap the ad and a publisher listener,
 * subscribes to the mediator's bus, sets the mediator's load callback as the ad's listener, and
 * only then calls loadAd. The inherited publisher list and busEvents map are shared by all helpers
 * and cleared or reused between steps. Tests poll them with await and release every mediator they
 * create.
 */
package p.haeg.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.mibefen.sdk.engine.AdSdk;
import com.unity3d.mediation.LevelPlayAdError;
import com.unity3d.mediation.LevelPlayAdInfo;
import com.unity3d.mediation.interstitial.LevelPlayInterstitialAd;
import com.unity3d.mediation.interstitial.LevelPlayInterstitialAdListener;
import com.unity3d.mediation.rewarded.LevelPlayReward;
import com.unity3d.mediation.rewarded.LevelPlayRewardedAd;
import com.unity3d.mediation.rewarded.LevelPlayRewardedAdListener;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import kotlin.Unit;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** LevelPlay ads through the SDK's LevelPlay mediators on the LevelPlay stand-in. */
@RunWith(RobolectricTestRunner.class)
public class LevelPlayMediationTest extends MediationCase {
    /**
     * Stores the latest payload of each of the three checked event types in busEvents, keyed by
     * type, so a later post of the same type overwrites the earlier one. The Kotlin collector
     * lambda has to return Unit.INSTANCE.
     */
    private void collect(EventBus bus) {
        for (AdEventType event : new AdEventType[] {
                AdEventType.ON_AD_LOADED, AdEventType.ON_AD_DISPLAYED, AdEventType.ON_REVENUE_EXTRACTED}) {
            bus.collect(event, data -> {
                busEvents.put(event, data);
                return Unit.INSTANCE;
            });
        }
    }

    /**
     * Builds a config whose bid floor the tests later expect back as the impression's revenue, for
     * example 0.0125 in the first test.
     */
    private static LevelPlayInterstitialAd.Config floor(double bidFloor) {
        return new LevelPlayInterstitialAd.Config.Builder().setBidFloor(bidFloor).build();
    }

    /**
     * Returns a list that fills with the revenue of each ON_REVENUE_EXTRACTED post on this one
     * bus. The collector writes it while the test's await loop reads it, which is why the list is
     * concurrent. optDouble gives NaN rather than throwing when the key is absent.
     */
    private static List<Double> revenues(EventBus bus) {
        List<Double> heard = new CopyOnWriteArrayList<>();
        bus.collect(AdEventType.ON_REVENUE_EXTRACTED, (JSONObject data) -> {
            heard.add(data.optDouble("revenue"));
            return Unit.INSTANCE;
        });
        return heard;
    }

    /**
     * Wires an interstitial the way the rewarded test does by hand: a listener that logs each
     * callback as a short string, a mediator holding the ad and that listener, bus collectors,
     * then the mediator's callback as the ad's listener before loading. The caller must release
     * the returned mediator.
     */
    private LevelPlayInterstitialMediator loadInterstitial(LevelPlayInterstitialAd ad) {
        LevelPlayInterstitialAdListener listener = new LevelPlayInterstitialAdListener() {
            @Override
            public void onAdLoaded(LevelPlayAdInfo adInfo) {
                // Logs the network name so the first test can check which network served the ad.
                publisher.add("loaded " + adInfo.getAdNetwork());
            }

            @Override
            public void onAdLoadFailed(LevelPlayAdError error) {
                // Logs the error text, and the failing load expects exactly one such entry.
                publisher.add("failed " + error.getErrorMessage());
            }

            @Override
            public void onAdDisplayed(LevelPlayAdInfo adInfo) {
                publisher.add("displayed");
            }

            @Override
            public void onAdDisplayFailed(LevelPlayAdError error, LevelPlayAdInfo adInfo) {
                publisher.add("display failed");
            }

            @Override
            public void onAdClicked(LevelPlayAdInfo adInfo) {
                publisher.add("clicked");
            }

            @Override
            public void onAdClosed(LevelPlayAdInfo adInfo) {
                publisher.add("closed");
            }

            @Override
            public void onAdInfoChanged(LevelPlayAdInfo adInfo) {
                publisher.add("info changed");
            }
        };
        LevelPlayInterstitialMediator mediator = new LevelPlayInterstitialMediator(
                new MediationParams(ad, listener, null, AdSdk.LEVELPLAY, ad.getAdUnitId()));
        collect(mediator.eventBus);
        // The ad reports to the mediator rather than to the publisher listener, so every publisher
        // entry asserted below has passed through the mediator.
        ad.setListener(mediator.getLoadCallback());
        ad.loadAd();
        return mediator;
    }

    @Test
    public void interstitialReachesThePublisherAndTheEventBusWithItsRevenueAndAFailedLoadIsForwarded() throws Exception {
        // The floor of 0.0125 is the revenue later expected on the bus with precision BID.
        LevelPlayInterstitialAd ad = new LevelPlayInterstitialAd("unit-1:Moloco", floor(0.0125));
        LevelPlayInterstitialMediator mediator = loadInterstitial(ad);
        // Waits for the mediator's own loaded post before showing, not just the publisher's
        // callback.
        await(() -> busEvents.containsKey(AdEventType.ON_AD_LOADED));
        ad.showAd(activity);
        // The publisher's close and the bus's revenue arrive by different paths, so the test waits
        // for both before asserting.
        await(() -> publisher.contains("closed") && busEvents.containsKey(AdEventType.ON_REVENUE_EXTRACTED));

        // Exactly these three callbacks, in this order: no click, display failure or info change
        // reached the publisher.
        assertEquals(List.of("loaded Moloco", "displayed", "closed"), publisher);
        MediatorExtraData loaded = (MediatorExtraData) busEvents.get(AdEventType.ON_AD_LOADED);
        assertEquals(AdSdk.LEVELPLAY, loaded.getMediatorSdk());
        assertSame(ad, loaded.getAdObject());
        assertEquals("Moloco", loaded.getAdNetworkName());
        assertEquals("Moloco-creative-unit-1:Moloco", loaded.getCreativeId());
        // The displayed event carries the ad object itself, while the loaded event wraps it in
        // MediatorExtraData.
        assertSame(ad, busEvents.get(AdEventType.ON_AD_DISPLAYED));
        JSONObject revenue = (JSONObject) busEvents.get(AdEventType.ON_REVENUE_EXTRACTED);
        assertEquals(0.0125, revenue.getDouble("revenue"), 0.0);
        assertEquals("BID", revenue.getString("precision"));
        mediator.release();

        // Clearing publisher lets the failure case assert from an empty list. busEvents keeps its
        // entries but is not checked again.
        publisher.clear();
        // A blank unit id with no config: the load is expected to fail with the message below, and
        // no other callback reaches the publisher.
        LevelPlayInterstitialMediator failing = loadInterstitial(new LevelPlayInterstitialAd(" "));
        await(() -> !publisher.isEmpty());
        assertEquals(List.of("failed No ads to show"), publisher);
        failing.release();
    }

    @Test
    public void eachInterstitialsBusGetsOnlyTheRevenueOfItsOwnImpression() throws Exception {
        // Two interstitials with floors of 0.02 and 0.05 are loaded side by side. Each mediator's
        // bus must carry only its own ad's revenue.
        LevelPlayInterstitialAd first = new LevelPlayInterstitialAd("unit-4", floor(0.02));
        LevelPlayInterstitialAd second = new LevelPlayInterstitialAd("unit-5", floor(0.05));
        LevelPlayInterstitialMediator firstMediator = loadInterstitial(first);
        LevelPlayInterstitialMediator secondMediator = loadInterstitial(second);
        List<Double> firstHeard = revenues(firstMediator.eventBus);
        List<Double> secondHeard = revenues(secondMediator.eventBus);
        await(() -> first.isAdReady() && second.isAdReady());
        // Shows one ad at a time and waits for its revenue. If the first show also posted on the
        // second bus, secondHeard would hold 0.02 and the final check against List.of(0.05) would
        // fail.
        first.showAd(activity);
        await(() -> !firstHeard.isEmpty());
        second.showAd(activity);
        await(() -> !secondHeard.isEmpty());

        assertEquals(List.of(0.02), firstHeard);
        assertEquals(List.of(0.05), secondHeard);
        firstMediator.release();
        secondMediator.release();
    }

    @Test
    public void blockedInterstitialIsDroppedBeforeItShows() throws Exception {
        LevelPlayInterstitialAd ad = new LevelPlayInterstitialAd("unit-2");
        LevelPlayInterstitialMediator mediator = loadInterstitial(ad);
        await(() -> busEvents.containsKey(AdEventType.ON_AD_LOADED));
        assertTrue(ad.isAdReady());
        // Posting ON_AD_BLOCKED on the mediator's bus by hand plays the SDK's block decision. The
        // mediator is then expected to make the loaded ad no longer ready, without it ever being
        // shown.
        mediator.eventBus.post(AdEventType.ON_AD_BLOCKED, new Object[0]);
        await(() -> !ad.isAdReady());
        mediator.release();
    }

    @Test
    public void rewardedForwardsTheRewardOnceAndPostsTheDisplay() throws Exception {
        LevelPlayRewardedAd ad = new LevelPlayRewardedAd("unit-3");
        LevelPlayRewardedAdListener listener = new LevelPlayRewardedAdListener() {
            @Override
            public void onAdLoaded(LevelPlayAdInfo adInfo) {
                publisher.add("loaded");
            }

            @Override
            public void onAdLoadFailed(LevelPlayAdError error) {
                publisher.add("failed");
            }

            @Override
            public void onAdDisplayed(LevelPlayAdInfo adInfo) {
                publisher.add("displayed");
            }

            @Override
            public void onAdRewarded(LevelPlayReward reward, LevelPlayAdInfo adInfo) {
                // Logs the amount and name so the single reward entry can be matched exactly.
                publisher.add("reward " + reward.getAmount() + " " + reward.getName());
            }

            @Override
            public void onAdDisplayFailed(LevelPlayAdError error, LevelPlayAdInfo adInfo) {
                publisher.add("display failed");
            }

            @Override
            public void onAdClicked(LevelPlayAdInfo adInfo) {
                publisher.add("clicked");
            }

            @Override
            public void onAdClosed(LevelPlayAdInfo adInfo) {
                publisher.add("closed");
            }

            @Override
            public void onAdInfoChanged(LevelPlayAdInfo adInfo) {
                publisher.add("info changed");
            }
        };
        // The rewarded handler is wired like the interstitial helper: collect runs before loadAd,
        // and the handler's callback becomes the ad's listener.
        LevelPlayRewardedHandler mediator = new LevelPlayRewardedHandler(
                new MediationParams(ad, listener, null, AdSdk.LEVELPLAY, ad.getAdUnitId()));
        collect(mediator.eventBus);
        ad.setListener(mediator.getLoadCallback());
        ad.loadAd();
        await(() -> busEvents.containsKey(AdEventType.ON_AD_LOADED));
        ad.showAd(activity, "coins:1");
        // Waits for the close and the displayed post before a second reward is delivered by hand.
        await(() -> publisher.contains("closed") && busEvents.containsKey(AdEventType.ON_AD_DISPLAYED));
        // A reward sent straight to the mediator's callback after the ad closed. The expected log
        // below holds only one reward entry, so this late call must not reach the publisher a
        // second time.
        mediator.getLoadCallback().onAdRewarded(new LevelPlayReward("coins", 1), new LevelPlayAdInfo("unit-3", "ironSource", "", "", 0, ""));

        assertEquals(List.of("loaded", "displayed", "reward 1 coins", "closed"), publisher);
        assertSame(ad, busEvents.get(AdEventType.ON_AD_DISPLAYED));
        // Once shown, the ad is no longer ready.
        assertFalse(ad.isAdReady());
        mediator.release();
    }
}

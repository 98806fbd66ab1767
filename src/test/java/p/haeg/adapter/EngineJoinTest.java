package p.haeg.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.database.Cursor;
import android.os.Bundle;
import android.os.Looper;

import com.google.ads.mediation.moloco.MolocoMediationAdapter;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.templates.renderer.fullscreen.FullscreenWebviewActivity;
import com.mibefen.sdk.engine.AdSdk;
import com.mibefen.sdk.engine.AdStateResult;
import com.mibefen.sdk.engine.adformat.AdFormat;
import com.mibefen.sdk.engine.mediators.gam.rewarded.AHGamRewardedAd;

import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import kotlin.Unit;
import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * A host's mediated ad through the engine: the SDK started against the config server (a block list
 * with a user-defined domain, Moloco's section), then an Ad Manager rewarded ad that Moloco served,
 * loaded and shown through the public wrapper on the Google Mobile Ads stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class EngineJoinTest {
    static final String UNIT = "ca-app-pub-3940256099942544/1033173712";
    private final List<String> publisher = new CopyOnWriteArrayList<>();
    private final Map<AdEventType, Object> bus = new ConcurrentHashMap<>();
    private AdQualityConfigServer server;
    private Activity activity;

    @Before
    public void setUp() throws Exception {
        server = EngineStart.initialized(configs(EngineJoinTest::withMoloco));
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    /** An edit of the shipped SDK config. */
    interface SdkConfigEdit {
        JSONObject apply(JSONObject sdk) throws Exception;
    }

    /** A copy of the shipped configs: a block list with a user-defined domain, bad-ads.example, and the SDK config as [sdk] edits it. */
    static Path configs(SdkConfigEdit sdk) throws Exception {
        Path folder = Files.createTempDirectory("ad-quality");
        Path shipped = Paths.get("src/main/assets/ad-quality");
        for (String name : new String[] {"adv_filter.json", "wrapper.js"}) {
            Files.copy(shipped.resolve(name), folder.resolve(name));
        }
        JSONObject blockList = new JSONObject(Files.readString(shipped.resolve("bl.json")))
                .put("userDefined", new JSONArray().put(new JSONObject().put("domain", "bad-ads.example")));
        Files.writeString(folder.resolve("bl.json"), blockList.toString());
        Files.writeString(folder.resolve("sdk_c.json"), sdk.apply(new JSONObject(Files.readString(shipped.resolve("sdk_c.json")))).toString());
        return folder;
    }

    @After
    public void tearDown() {
        EngineStart.stop(server);
    }

    /**
     * The SDK config with Moloco enabled, the installed version supported, and its section: its
     * rewarded and interstitial bids are read from the ad's seatbid, three levels down.
     */
    static JSONObject withMoloco(JSONObject sdk) throws Exception {
        sdk.getJSONObject("enabledNetworks").put("moloco", true);
        sdk.getJSONObject("supportedVersions").put("moloco", new JSONArray().put(new JSONObject()
                .put("ad_ver", com.moloco.sdk.BuildConfig.SDK_VERSION_NAME).put("sdk_ver", "2.35.0")));
        JSONObject bid = new JSONObject().put("data", new JSONObject().put("key", "seatbid").put("md", 3));
        sdk.getJSONObject("adSdks").put("moloco", new JSONObject().put("e", true).put("rewarded", bid).put("interstitial", bid));
        return sdk;
    }

    /** A request whose rewarded ad Moloco serves with this bid, as the mediation's stand-in takes it. */
    static AdRequest servedByMoloco(String markup, String creativeId) throws Exception {
        Bundle extras = new Bundle();
        extras.putString("bid_response", bidResponse(markup, creativeId));
        return new AdRequest.Builder().addNetworkExtrasBundle(MolocoMediationAdapter.class, extras).build();
    }

    /** Moloco's bid response with one bid of this markup. */
    static String bidResponse(String markup, String creativeId) throws Exception {
        JSONObject bid = new JSONObject().put("crid", creativeId).put("adm", markup);
        return new JSONObject().put("seatbid", new JSONArray().put(new JSONObject().put("bid", new JSONArray().put(bid)))).toString();
    }

    static String vast(String clickThrough) {
        return "<?xml version=\"1.0\"?><VAST version=\"3.0\"><Ad id=\"7\"><InLine><Creatives><Creative><Linear>"
                + "<VideoClicks><ClickThrough>" + clickThrough + "</ClickThrough></VideoClicks></Linear></Creative></Creatives></InLine></Ad></VAST>";
    }

    /** Loads a rewarded ad that Moloco served with the markup, as the publisher does; returns the wrapper. */
    private AHGamRewardedAd load(String markup, String creativeId, RewardedAd[] loaded) throws Exception {
        AHGamRewardedAd ad = new AHGamRewardedAd();
        ad.load(activity, UNIT, servedByMoloco(markup, creativeId),
                new RewardedAdLoadCallback() {
                    @Override
                    public void onAdLoaded(RewardedAd rewardedAd) {
                        publisher.add("loaded");
                        loaded[0] = rewardedAd;
                        rewardedAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                            @Override
                            public void onAdShowedFullScreenContent() {
                                publisher.add("showed");
                            }

                            @Override
                            public void onAdDismissedFullScreenContent() {
                                publisher.add("dismissed");
                            }
                        });
                    }
                });
        for (AdEventType event : new AdEventType[] {AdEventType.ON_AD_BLOCKED, AdEventType.ON_AD_CLOSED, AdEventType.ON_AD_PLAYER_DATA_READY,
                AdEventType.ON_FULLSCREEN_AD_EXCEEDED_LIMIT_DURATION, AdEventType.ON_HIGH_CPM_INCIDENT, AdEventType.ON_FULLSCREEN_AD_EXCEEDED_CLICK_THRESHOLD}) {
            ad.getMediator().eventBus.collect(event, data -> {
                bus.put(event, data == null ? "" : data);
                return Unit.INSTANCE;
            });
        }
        MediationCase.await(() -> loaded[0] != null);
        return ad;
    }

    @Test
    public void aBlockListedCreativeIsBlockedAndACleanOneIsVerifiedUntilRemoved() throws Exception {
        RewardedAd[] blocked = new RewardedAd[1];
        AHGamRewardedAd bad = load(vast("https://bad-ads.example/offer"), "m-1", blocked);
        MediationCase.await(() -> bus.containsKey(AdEventType.ON_AD_BLOCKED));
        assertEquals(AdStateResult.BLOCKED, MibeFenInternal.INSTANCE.getAdResult(blocked[0], AdFormat.REWARDED).getAdState());
        assertTrue(bad.getMediator().isAdBlocked());
        // the ad that Moloco served got Moloco's adapter, which read its creative
        assertTrue(bad.getMediator().adNetwork instanceof MolocoRewardedAdapter);
        assertTrue(bad.getMediator().adNetwork.getAdData().getTag().contains("bad-ads.example"));
        bad.destroy();

        publisher.clear();
        bus.clear();
        RewardedAd[] clean = new RewardedAd[1];
        AHGamRewardedAd good = load(vast("https://fine.example/offer"), "m-2", clean);
        assertEquals(AdStateResult.VERIFIED, MibeFenInternal.INSTANCE.getAdResult(clean[0], AdFormat.REWARDED).getAdState());
        good.show(activity, item -> publisher.add("reward"));
        MediationCase.await(() -> publisher.contains("dismissed"));
        assertEquals(List.of("loaded", "showed", "reward", "dismissed"), publisher);
        MibeFenInternal.INSTANCE.removeAd(clean[0], AdFormat.REWARDED);
        assertEquals(AdStateResult.UNKNOWN, MibeFenInternal.INSTANCE.getAdResult(clean[0], AdFormat.REWARDED).getAdState());
        assertTrue(!bus.containsKey(AdEventType.ON_AD_BLOCKED));
        good.destroy();
    }

    @Test
    public void theServedAdsFeaturesHearItsActivityItsTimeAndItsClicksAndKeepItsLtvRecord() throws Exception {
        MibeFenInternal.INSTANCE.setFormatEnabled(AdFormat.REWARDED, true);
        RewardedAd[] loaded = new RewardedAd[1];
        AHGamRewardedAd ad = load(vast("https://fine.example/offer"), "m-3", loaded);
        // The SDK's callback on the ad, which the Ad Manager stand-in calls as the ad shows and is clicked.
        FullScreenContentCallback sdk = loaded[0].getFullScreenContentCallback();
        Activity adActivity = Robolectric.buildActivity(FullscreenWebviewActivity.class).setup().get();
        sdk.onAdShowedFullScreenContent();
        // Moloco's adapter heard of the ad's activity and handed it to its player muter.
        MediationCase.await(() -> bus.get(AdEventType.ON_AD_PLAYER_DATA_READY) == adActivity);
        // Its LTV record counts the clicks.
        sdk.onAdClicked();
        sdk.onAdClicked();
        MediationCase.await(() -> ltvClicks("m-3") == 2);

        // Moloco's rewarded time limit (the format's minimum, at most a minute) closes the activity;
        // an estimated revenue is over its high-CPM limit.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
        MediationCase.await(() -> bus.containsKey(AdEventType.ON_FULLSCREEN_AD_EXCEEDED_LIMIT_DURATION)
                && bus.containsKey(AdEventType.ON_HIGH_CPM_INCIDENT));
        assertTrue(adActivity.isFinishing());

        // Moloco's threshold is 3 clicks.
        assertTrue(!bus.containsKey(AdEventType.ON_FULLSCREEN_AD_EXCEEDED_CLICK_THRESHOLD));
        sdk.onAdClicked();
        MediationCase.await(() -> bus.containsKey(AdEventType.ON_FULLSCREEN_AD_EXCEEDED_CLICK_THRESHOLD));
        ad.destroy();
    }

    private static int ltvClicks(String creativeId) {
        try (Cursor row = SdkDatabase.Companion.getInstance().getReadableDatabase().rawQuery(
                "SELECT ad_clicks FROM ltv WHERE creative_id = ? AND ad_network = ?",
                new String[] {creativeId, String.valueOf(AdSdk.MOLOCO.getId())})) {
            return row.moveToFirst() ? row.getInt(0) : -1;
        }
    }
}

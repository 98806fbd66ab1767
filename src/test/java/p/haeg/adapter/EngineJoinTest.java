package p.haeg.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.os.Looper;

import com.google.ads.mediation.moloco.MolocoMediationAdapter;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;
import com.mibefen.sdk.engine.AdSdk;
import com.mibefen.sdk.engine.AdStateResult;
import com.mibefen.sdk.engine.adformat.AdFormat;
import com.mibefen.sdk.engine.mediators.gam.rewarded.AHGamRewardedAd;

import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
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
import org.robolectric.RuntimeEnvironment;

/**
 * A host's mediated ad through the engine: the SDK started against the config server (a block list
 * with a user-defined domain, Moloco's section), then an Ad Manager rewarded ad that Moloco served,
 * loaded and shown through the public wrapper on the Google Mobile Ads stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class EngineJoinTest {
    static final String UNIT = "ca-app-pub-3940256099942544/1033173712";
    static final Path SHIPPED = Paths.get("src/main/assets/ad-quality");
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
        for (String name : new String[] {"adv_filter.json", "wrapper.js"}) {
            Files.copy(SHIPPED.resolve(name), folder.resolve(name));
        }
        JSONObject blockList = new JSONObject(Files.readString(SHIPPED.resolve("bl.json")))
                .put("userDefined", new JSONArray().put(new JSONObject().put("domain", "bad-ads.example")));
        Files.writeString(folder.resolve("bl.json"), blockList.toString());
        Files.writeString(folder.resolve("sdk_c.json"), sdk.apply(new JSONObject(Files.readString(SHIPPED.resolve("sdk_c.json")))).toString());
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
        JSONObject bid = new JSONObject().put("data", new JSONObject().put("key", "seatbid").put("md", 3));
        return withNetwork(sdk, "moloco", com.moloco.sdk.BuildConfig.SDK_VERSION_NAME, new JSONObject().put("e", true).put("rewarded", bid).put("interstitial", bid));
    }

    /** The SDK config with the network enabled, its installed version supported, and its section. */
    static JSONObject withNetwork(JSONObject sdk, String network, String version, JSONObject section) throws Exception {
        sdk.getJSONObject("enabledNetworks").put(network, true);
        sdk.getJSONObject("supportedVersions").put(network, new JSONArray().put(new JSONObject()
                .put("ad_ver", version).put("sdk_ver", "2.35.0")));
        sdk.getJSONObject("adSdks").put(network, section);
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

    /** Loads a rewarded ad that Moloco served with the markup, as the publisher does (noted in publisher, the bus's events in bus); returns the wrapper. */
    static AHGamRewardedAd load(Activity activity, String markup, String creativeId, RewardedAd[] loaded,
            List<String> publisher, Map<AdEventType, Object> bus) throws Exception {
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
        AHGamRewardedAd bad = load(activity, vast("https://bad-ads.example/offer"), "m-1", blocked, publisher, bus);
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
        AHGamRewardedAd good = load(activity, vast("https://fine.example/offer"), "m-2", clean, publisher, bus);
        assertEquals(AdStateResult.VERIFIED, MibeFenInternal.INSTANCE.getAdResult(clean[0], AdFormat.REWARDED).getAdState());
        good.show(activity, item -> publisher.add("reward"));
        adActivity().finish();
        MediationCase.await(() -> publisher.contains("dismissed"));
        assertEquals(List.of("loaded", "showed", "reward", "dismissed"), publisher);
        MibeFenInternal.INSTANCE.removeAd(clean[0], AdFormat.REWARDED);
        assertEquals(AdStateResult.UNKNOWN, MibeFenInternal.INSTANCE.getAdResult(clean[0], AdFormat.REWARDED).getAdState());
        assertTrue(!bus.containsKey(AdEventType.ON_AD_BLOCKED));
        good.destroy();
    }

    /** The activity that the last show started, launched as the system would (Robolectric only records the start); null when none. */
    public static Activity adActivity() {
        shadowOf(Looper.getMainLooper()).idle();
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        try {
            return started == null ? null : Robolectric.buildActivity(
                    Class.forName(started.getComponent().getClassName()).asSubclass(Activity.class), started).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    static int ltvClicks(String creativeId) {
        try (Cursor row = SdkDatabase.Companion.getInstance().getReadableDatabase().rawQuery(
                "SELECT ad_clicks FROM ltv WHERE creative_id = ? AND ad_network = ?",
                new String[] {creativeId, String.valueOf(AdSdk.MOLOCO.getId())})) {
            return row.moveToFirst() ? row.getInt(0) : -1;
        }
    }
}
